/*
 * Binding with no variables for a layout with a root and text views. Construction maps four slots
 * through sViewsWithIds and passes slot 0 as rootLayout and slots 3 and 2 as the two texts. It
 * then clears the root's tag and requests a first rebind. After that, setVariable accepts every id
 * without storing it, and executeBindings only clears mDirtyFlags.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;

public final class ConstraintTextsBindingImpl extends ConstraintTextsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guideLine, 1);
        sparseIntArray.put(R.id.guideLine2, 2);
        sparseIntArray.put(R.id.textNoData, 3);
    }

    @Override
    public final void executeBindings() {
        // Clearing under the same lock that invalidateAll takes means hasPendingBindings reads
        // false only after a pass has run since the last invalidate.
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
            // This sets 1 rather than ORing, because a single bit is the only state this binding
            // tracks.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any id and discards the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public ConstraintTextsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has four slots, and the table gives ids for slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ConstraintTextsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] mappedViews) {
        this(root, bindingComponent, (ShellConstraintLayout) mappedViews[0], (ShellTextView) mappedViews[3], (ShellTextView) mappedViews[2]);
        ShellTextView thirdText = (ShellTextView) mappedViews[3];
        ShellConstraintLayout layout = (ShellConstraintLayout) mappedViews[0];
        ShellTextView firstText = (ShellTextView) mappedViews[1];
        ShellTextView secondText = (ShellTextView) mappedViews[2];
        // The -1 lasts only until invalidateAll sets 1 at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // tag the root view with its binding
        root.setTag(2131362427, this);
        invalidateAll();
    }


    public ConstraintTextsBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, ShellConstraintLayout rootLayout, ShellTextView firstText, ShellTextView secondText) {
        super(root, bindingComponent, rootLayout, firstText, secondText);
    }
}
