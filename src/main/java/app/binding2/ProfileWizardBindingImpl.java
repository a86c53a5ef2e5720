/*
 * Binds a profile wizard layout whose FlexboxLayout holds four included image-with-label layouts,
 * each with its own BaseImageBinding. On a full refresh it gives each item a fixed icon and string
 * from resources. After that it always lets every nested binding run its own executeBindings.
 * Changes reported by the nested bindings arrive through onFieldChange and set one dirty bit per
 * item. invalidateAll and hasPendingBindings also reach into the four children, so this binding
 * counts as pending while any child is.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.content.res.AppCompatResources;

public final class ProfileWizardBindingImpl extends FlexItemsBinding {

    /**
     * Include table for seven slots: slot 1, the flexbox, contains four includes of the same
     * layout, bound into slots 2 to 5.
     */
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_INDEXES;
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark changes from the first, second, fourth and third item. 0x10
     * is the full refresh that assigns icons and labels.
     */
    public long dirtyFlags = -1L;
    static {
        INCLUDES = new IncludedLayouts(7);
        INCLUDES.setIncludes(1,
                new String[]{"layout_image_with_label_for_profile_wizard", "layout_image_with_label_for_profile_wizard",
                        "layout_image_with_label_for_profile_wizard", "layout_image_with_label_for_profile_wizard"},
                new int[]{2,3,4,5},
                new int[]{ 2131558719, 2131558719,
                        2131558719, 2131558719});
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.profilesubTitleTxt, 6);
    }
    public ProfileWizardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES,
                VIEW_INDEXES));
    }
    private ProfileWizardBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Slot 1 is the flexbox, 2 the first item, 3 the third, 4 the fourth, 5 the second and 6
        // the subtitle text. Slot 0, the root ConstraintLayout, is only used for clearing its tag.
        super(bindingComponent, root,(FlexboxLayout) bindings[1],(BaseImageBinding) bindings[2],(BaseImageBinding) bindings[5],(MaterialTextView) bindings[6],
                (BaseImageBinding) bindings[3],(BaseImageBinding) bindings[4]);

        this.flexLayout.setTag(null);
        // Registers the included binding as contained by this one, so its rebinds are driven from
        // this parent.
        if (this.firstItem != null) {
            setContainedBinding(this.firstItem);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.secondItem != null) {
            setContainedBinding(this.secondItem);
        }
        if (this.thirdItem != null) {
            setContainedBinding(this.thirdItem);
        }
        if (this.fourthItem != null) {
            setContainedBinding(this.fourthItem);
        }
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only 0x10, discarding any item bits, then invalidates each child so all of them
            // rebind in the same pass.
            this.dirtyFlags = 0x10L;
        }
        this.firstItem.invalidateAll();
        this.thirdItem.invalidateAll();
        this.fourthItem.invalidateAll();
        this.secondItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks its own bits under the lock and then each child outside it. The first pending
        // child returns true.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstItem.hasPendingBindings()) {
            return true;
        }
        if (this.thirdItem.hasPendingBindings()) {
            return true;
        }
        if (this.fourthItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-refresh bit assigns icons and texts. An item bit from onFieldChange skips
        // this step and just lets the children rebind below.
        if ((dirtyFlags & 0x10L) != 0) {
            this.firstItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231046));
            this.firstItem.setText(getRoot().getResources().getString(2131953975));
            this.secondItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231019));
            this.secondItem.setText(getRoot().getResources().getString(2131953974));
            this.thirdItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231092));
            this.thirdItem.setText(getRoot().getResources().getString(2131953976));
            this.fourthItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231213));
            this.fourthItem.setText(getRoot().getResources().getString(2131953977));
        }
        // Flushes each child's pending bindings inside this pass, whether or not anything was set
        // above.
        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.thirdItem);
        executeBindingsOn(this.fourthItem);
        executeBindingsOn(this.secondItem);

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 are the four reserved by FlexItemsBinding. Id 2 routes to the
        // fourth item and id 3 to the third, matching bits 0x4 and 0x8. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstItem((BaseImageBinding) object, fieldId);
            case 1 :
                return onChangeSecondItem((BaseImageBinding) object, fieldId);
            case 2 :
                return onChangeFourthItem((BaseImageBinding) object, fieldId);
            case 3 :
                return onChangeThirdItem((BaseImageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 (BR._all) means the whole item changed. Only that id sets the bit and returns
     * true, and every other field id is ignored.
     */
    private boolean onChangeFirstItem(BaseImageBinding FirstItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondItem(BaseImageBinding SecondItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthItem(BaseImageBinding FourthItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdItem(BaseImageBinding ThirdItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
