/*
 * Binding for a layout with a constraint-layout root and a frame layout inside it. It has no
 * variables and no observed data, so binding only clears its dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameConstraintBinding extends FrameConstraintBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The frame is found by id into slot 1. The root in slot 0 is found by its binding tag.
        sViewsWithIds.put(2131362774, 1);
    }

    /**
     * Maps the layout's two views: 0 the root constraint layout and 1 the frame.
     */
    public FrameConstraintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FrameConstraintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (FrameLayout) bindings[1], (ConstraintLayout) bindings[0]);
        // Set before invalidateAll, which replaces it with 0x1 on the next lines.
        mDirtyFlags = -1L;
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Only this mapping constructor invalidates. A binding built through the public four-view
        // constructor keeps mDirtyFlags at 0, so hasPendingBindings is false until invalidateAll
        // is called.
        invalidateAll();
    }

    public FrameConstraintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, ConstraintLayout constraintLayout) {
        super(bindingComponent, root, frameLayout, constraintLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as accepted, though none is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to write to the views. Clearing the flags makes hasPendingBindings
        // return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
