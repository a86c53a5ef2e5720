/*
 * Profile binding for a header layout, built like the card variant: mapBindings fills eighteen
 * slots, and the private constructor casts nine of them into BaseProfileBinding, clears the root
 * tag, registers itself on the root and calls invalidateAll. Variables are accepted and ignored
 * and nothing is observed, so dirtyFlags only tells whether executeBindings has run since the last
 * invalidation.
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

public final class ProfileHeaderBinding extends BaseProfileBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(2131364170, 1);
        viewIdMap.put(2131362076, 2);
        viewIdMap.put(2131362078, 3);
        viewIdMap.put(2131362077, 4);
        // The entry at slot 5 moves all later ids up by one, so the header and card maps hold the
        // same ids at slots 6 to 17, and the constructor reads the same indexes as
        // ProfileCardBinding.
        viewIdMap.put(2131362079, 5);
        viewIdMap.put(2131364343, 6);
        viewIdMap.put(2131364324, 7);
        viewIdMap.put(2131364330, 8);
        viewIdMap.put(2131364329, 9);
        viewIdMap.put(2131364332, 10);
        viewIdMap.put(2131364315, 11);
        viewIdMap.put(2131364317, 12);
        viewIdMap.put(2131364319, 13);
        viewIdMap.put(2131364318, 14);
        viewIdMap.put(2131364323, 15);
        viewIdMap.put(2131364360, 16);
        viewIdMap.put(2131364353, 17);
    }

    public ProfileHeaderBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, null, viewIdMap));
    }

    // Receives the views mapped once from the layout
    private ProfileHeaderBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // Worked mapping: the id at slot 17 becomes itemList, slot 16 emptyText, slot 14 titleText
        // and slot 2 avatarImage.
        super(dataBindingComponent, view,
                (ShapeableImageView) boundViews[2],
                (MaterialButton) boundViews[4],
                (MaterialButton) boundViews[11],
                (ConstraintLayout) boundViews[12],
                (MaterialTextView) boundViews[14],
                (ConstraintLayout) boundViews[13],
                (ConstraintLayout) boundViews[7],
                (RecyclerView) boundViews[17],
                (MaterialTextView) boundViews[16]);
        ((ConstraintLayout) boundViews[0]).setTag(null);
        setRootTag(view);
        // Comes after setRootTag(view) and leaves dirtyFlags at 1.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole bind step; no view is written.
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
        // Returns false because there is no observed field whose change would need a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any id, so no setVariable call on this binding is reported as unknown.
        return true;
    }
}
