/*
 * Concrete profile binding: it maps seventeen slots from the view tree, passes nine of them to
 * BaseProfileBinding, clears the root's tag, registers on the root and invalidates. Every variable
 * is accepted and ignored and no field is observed. The only state is dirtyFlags, which
 * invalidateAll sets to 1 and executeBindings clears under the binding's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ProfileBinding extends BaseProfileBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Each entry maps a view id to its slot in the mapped array; slot numbers 1 to 16 are
        // unique, so no two ids share a slot.
        viewIdMap.put(2131364170, 1);
        viewIdMap.put(2131362076, 2);
        viewIdMap.put(2131362078, 3);
        viewIdMap.put(2131362077, 4);
        viewIdMap.put(2131364343, 5);
        viewIdMap.put(2131364324, 6);
        viewIdMap.put(2131364330, 7);
        viewIdMap.put(2131364329, 8);
        viewIdMap.put(2131364332, 9);
        viewIdMap.put(2131364315, 10);
        viewIdMap.put(2131364317, 11);
        viewIdMap.put(2131364319, 12);
        viewIdMap.put(2131364318, 13);
        viewIdMap.put(2131364323, 14);
        viewIdMap.put(2131364360, 15);
        viewIdMap.put(2131364353, 16);
    }

    public ProfileBinding(DataBindingComponent dataBindingComponent, View view) {
        // 17 is one past the highest slot, 16, leaving slot 0 for the root.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 17, null, viewIdMap));
    }

    // Receives the views mapped once from the layout
    private ProfileBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Slots feed the base fields out of order: the id mapped to 16 ends up in itemList and the
        // one mapped to 15 in emptyText, while slot 6 becomes actionLayout.
        super(dataBindingComponent, view,
                (ShapeableImageView) boundViews[2],
                (MaterialButton) boundViews[4],
                (MaterialButton) boundViews[10],
                (ConstraintLayout) boundViews[11],
                (MaterialTextView) boundViews[13],
                (ConstraintLayout) boundViews[12],
                (ConstraintLayout) boundViews[6],
                (RecyclerView) boundViews[16],
                (MaterialTextView) boundViews[15]);
        ((ConstraintLayout) boundViews[0]).setTag(null);
        setRootTag(view);
        // Comes after setRootTag(view) and leaves dirtyFlags at 1.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to apply to views, so running the pending bind only resets the
            // flag, and hasPendingBindings turns false.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
