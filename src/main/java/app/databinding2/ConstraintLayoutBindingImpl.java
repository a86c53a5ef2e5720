/*
 * Binding for a layout with no variables: setVariable accepts any id without storing it, and
 * executeBindings only clears the dirty flags. Construction maps five view slots through
 * sViewsWithIds and passes slot 0 on as the root layout. It then clears that layout's tag, tags
 * the root view with this binding and requests a first rebind.
 */
package app.databinding2;

import androidx.constraintlayout.widget.Guideline;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintLayoutBindingImpl extends ConstraintLayoutBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view2, 1);
        sparseIntArray.put(R.id.indicatorIcon, 2);
        sparseIntArray.put(R.id.layout, 3);
        sparseIntArray.put(R.id.titleText, 4);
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
            // Setting 1 makes hasPendingBindings true until the next executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returning true for every id reports the variable as handled, even though nothing is
        // stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public ConstraintLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The mapped array has five slots. sViewsWithIds assigns ids to slots 1 to 4, and slot 0
        // is the only one the constructor passes on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ConstraintLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] mappedViews) {
        this(bindingComponent, root, (ShellConstraintLayout) mappedViews[0]);
        View divider = (View) mappedViews[3];
        Guideline guideline = (Guideline) mappedViews[4];
        ShellImageView tickImage = (ShellImageView) mappedViews[2];
        ShellConstraintLayout layout = (ShellConstraintLayout) mappedViews[0];
        ShellTextView labelText = (ShellTextView) mappedViews[1];
        // The -1 is overwritten by invalidateAll's 1 at the end of this constructor.
        this.mDirtyFlags = -1L;
        ((ShellConstraintLayout) this.rootLayout).setTag(null);
        // tag the root view with its binding
        root.setTag(2131362427, this);
        invalidateAll();
    }


    public ConstraintLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout constraintLayout) {
        super(bindingComponent, root, constraintLayout);
    }
}
