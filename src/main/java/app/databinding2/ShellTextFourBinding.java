/*
 * Binding with no variables over three ShellTextViews and a ShellImageView, built on
 * AbstractTextTripleBinding. Construction maps five slots through sViewsWithIds and passes slots
 * 1, 3 and 4 as the three texts. It then clears the tag on slot 0, tags the root and requests a
 * first rebind. Afterwards, executeBindings only clears mDirtyFlags.
 */
package app.databinding2;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import com.cynovia.view.widgets.ShellTextView;

public final class ShellTextFourBinding extends AbstractTextTripleBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.secondLabel, 1);
        // This entry is keyed by a numeric resource id rather than a named one. Slot 2 is the slot
        // the private constructor reads as the image view.
        sparseIntArray.put(2131363730, 2);
        sparseIntArray.put(R.id.secondText, 3);
        sparseIntArray.put(R.id.thirdText, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // From here, hasPendingBindings stays true until executeBindings resets the flags to
            // 0.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any variable id, and the value is not stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public ShellTextFourBinding(DataBindingComponent bindingComponent, View root) {
        // The five slots cover index 0 plus the four indexes in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ShellTextFourBinding(DataBindingComponent bindingComponent, View root, Object[] mappedViews) {
        this(bindingComponent, root, (ShellTextView) mappedViews[1], (ShellTextView) mappedViews[3], (ShellTextView) mappedViews[4]);
        ShellTextView firstText = (ShellTextView) mappedViews[1];
        ShellTextView secondText = (ShellTextView) mappedViews[3];
        ShellTextView thirdText = (ShellTextView) mappedViews[4];
        ShellImageView image = (ShellImageView) mappedViews[2];
        // This value is overwritten by 1 when invalidateAll runs at the end of this constructor.
        this.mDirtyFlags = -1L;
        ((ShellConstraintLayout) mappedViews[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public ShellTextFourBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ShellTextView titleText, ShellTextView secondText, ShellTextView thirdText) {
        super(bindingComponent, root, titleText, secondText, thirdText);
    }
}
