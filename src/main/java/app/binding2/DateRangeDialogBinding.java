/*
 * Data binding for a dialog layout whose LinearLayout includes the same list-item layout five
 * times, beside buttons, a date picker and other mapped views. Construction maps fourteen slots,
 * passes them to the base constructor, registers the five child bindings as contained, tags the
 * root and calls invalidateAll. A pass with bit 32 set writes each picker's icon, title, subtitle
 * and selected state, and every pass then executes the five child bindings. A change event from a
 * picker only sets that picker's own bit, which keeps hasPendingBindings true until the next pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;
import androidx.appcompat.content.res.AppCompatResources;

public final class DateRangeDialogBinding extends DatePickerBinding {

    /**
     * Declares that slot 1 includes the same item layout five times, filling slots 2 to 6 with
     * those child bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);

    /**
     * Maps the remaining view ids to slots 7 to 13 of the fourteen-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(1, new String[]{"layout_zs_sdk_list_item_drop_down_selection", "layout_zs_sdk_list_item_drop_down_selection", "layout_zs_sdk_list_item_drop_down_selection", "layout_zs_sdk_list_item_drop_down_selection", "layout_zs_sdk_list_item_drop_down_selection"}, new int[]{2, 3, 4, 5, 6}, new int[]{2131558774, 2131558774, 2131558774, 2131558774, 2131558774});
        sViewsWithIds.put(R.id.main_container, 7);
        sViewsWithIds.put(R.id.negativeButton, 8);
        sViewsWithIds.put(R.id.neutralButton, 9);
        sViewsWithIds.put(R.id.positiveButton, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.scroll_picker, 12);
        sViewsWithIds.put(R.id.toggle_group, 13);
    }

    /**
     * Starts with every bit set; bit 32 means the fixed picker content must be written, and bits 1
     * to 16 mark change events from the five pickers.
     */
    public long mDirtyFlags = -1L;

    public DateRangeDialogBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, sIncludes, sViewsWithIds));
    }

    // The mapped views are resolved once and then handed to the base constructor
    private DateRangeDialogBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slot 0 is cast to the root ConstraintLayout and slot 1 to the LinearLayout that holds
        // the includes; slots 2 to 6 are the five included child bindings, each cast to
        // ItemStateBinding.
        super(component, root, (ConstraintLayout) bindings[0], (MaterialButton) bindings[10], (DatePicker) bindings[12], (MaterialButton) bindings[9],
                (ViewFlipper) bindings[11], (LinearLayout) bindings[1], (MaterialButtonToggleGroup) bindings[8], (MaterialButton) bindings[13],
                (ItemStateBinding) bindings[2], (ItemStateBinding) bindings[4], (ItemStateBinding) bindings[5], (ItemStateBinding) bindings[6], (MaterialTextView) bindings[7], (ItemStateBinding) bindings[3]);
        this.rootLayout.setTag(null);
        this.linearLayout.setTag(null);
        if (this.firstPicker != null) {
            setContainedBinding(this.firstPicker);
        }
        if (this.secondPicker != null) {
            setContainedBinding(this.secondPicker);
        }
        if (this.thirdPicker != null) {
            setContainedBinding(this.thirdPicker);
        }
        if (this.fourthPicker != null) {
            setContainedBinding(this.fourthPicker);
        }
        if (this.fifthPicker != null) {
            setContainedBinding(this.fifthPicker);
        }

        setRootTag(root);
        // invalidateAll, which runs next, calls every picker without the null checks used above,
        // so all five includes must be present by this point.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Flags are read and cleared together under the lock, so a change arriving while the
            // views are written sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;

            this.mDirtyFlags = 0L;
        }

        // Only a pass following invalidateAll has bit 32; for example after a second-picker change
        // alone the flags are 4, this block is skipped and only the child passes below run.
        if ((dirtyFlags & 32) != 0) {
            // Each picker gets a fixed title and subtitle string, an icon resolved against the
            // root's context so it follows that context's theme, and selected set to true.
            this.firstPicker.setTitle(getRoot().getResources().getString(2131954095));
            this.firstPicker.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231093));
            this.firstPicker.setSelected(Boolean.TRUE);
            this.firstPicker.setSubtitle(getRoot().getResources().getString(2131954096));

            this.secondPicker.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231529));
            this.secondPicker.setSelected(Boolean.TRUE);
            this.secondPicker.setTitle(getRoot().getResources().getString(2131954097));
            this.secondPicker.setSubtitle(getRoot().getResources().getString(2131954098));

            this.thirdPicker.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231121));
            this.thirdPicker.setSelected(Boolean.TRUE);
            this.thirdPicker.setTitle(getRoot().getResources().getString(2131954099));
            this.thirdPicker.setSubtitle(getRoot().getResources().getString(2131954100));

            this.fourthPicker.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231140));
            this.fourthPicker.setSelected(Boolean.TRUE);
            this.fourthPicker.setTitle(getRoot().getResources().getString(2131954101));
            this.fourthPicker.setSubtitle(getRoot().getResources().getString(2131954102));

            this.fifthPicker.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231220));
            this.fifthPicker.setSelected(Boolean.TRUE);
            this.fifthPicker.setTitle(getRoot().getResources().getString(2131954104));
            this.fifthPicker.setSubtitle(getRoot().getResources().getString(2131954105));
        }

        // Each child binding is executed after this binding's own writes, in the same order as the
        // local field ids handled by onFieldChange.
        executeBindingsOn(firstPicker);
        executeBindingsOn(fifthPicker);
        executeBindingsOn(secondPicker);
        executeBindingsOn(thirdPicker);
        executeBindingsOn(fourthPicker);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are checked under the lock first; if none are set, any picker with pending
        // work still makes the whole dialog pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.firstPicker.hasPendingBindings()) {
            return true;
        }

        if (this.fifthPicker.hasPendingBindings()) {
            return true;
        }

        if (this.secondPicker.hasPendingBindings()) {
            return true;
        }

        if (this.thirdPicker.hasPendingBindings()) {
            return true;
        }

        if (this.fourthPicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending picker bits with 32; each picker's
            // own pending work is restored by invalidating it right after.
            this.mDirtyFlags = 32;
        }

        firstPicker.invalidateAll();
        fifthPicker.invalidateAll();
        secondPicker.invalidateAll();
        thirdPicker.invalidateAll();
        fourthPicker.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 map to the first, fifth, second, third and fourth picker, and to
        // bits 1, 2, 4, 8 and 16; any other id returns false.
        switch (localFieldId) {
            case 0:
                return OnEventFirst((ItemStateBinding) object, fieldId);
            case 1:
                return OnEventFifth((ItemStateBinding) object, fieldId);
            case 2:
                return OnEventSecond((ItemStateBinding) object, fieldId);
            case 3:
                return OnEventThird((ItemStateBinding) object, fieldId);
            case 4:
                return OnEventFourth((ItemStateBinding) object, fieldId);
        }
        return false;
    }

    private boolean OnEventFirst(ItemStateBinding object, int fieldId) {
        // Only field id 0 counts: it ORs bit 1 into the flags and returns true so the change is
        // treated as handled, while any other id changes nothing and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean OnEventFifth(ItemStateBinding object, int fieldId) {
        // Same rule as for the first picker, setting bit 2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean OnEventSecond(ItemStateBinding object, int fieldId) {
        // Same rule, setting bit 4.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean OnEventThird(ItemStateBinding object, int fieldId) {
        // Same rule, setting bit 8.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean OnEventFourth(ItemStateBinding object, int fieldId) {
        // Same rule, setting bit 16.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }
}
