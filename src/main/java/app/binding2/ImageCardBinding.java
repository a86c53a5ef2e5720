/*
 * Binds a card layout holding a linear layout and a shaped image, passing both to
 * SingleImageBaseBinding. It has no variables and observes nothing. Its only state is dirtyFlags,
 * which invalidateAll sets and executeBindings clears without touching any view.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageCardBinding extends SingleImageBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Defaults to 0. The mapping constructor sets it to all bits after the base constructor has
     * run.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(2131363608, 1);
        viewIdMap.put(2131363609, 2);
    }
    public ImageCardBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root and slots 1 and 2 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (LinearLayout) bindings[1], (ShapeableImageView) bindings[2]);
        // Set here, not in a field initializer. It stays all bits only until invalidateAll below
        // replaces the value with 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Takes views that were already found. It leaves dirtyFlags at 0 and requests no pass.
     */
    public ImageCardBinding(androidx.databinding.DataBindingComponent component, View view, LinearLayout linearLayout, ShapeableImageView shapeableImageView) {
        super(component, view, linearLayout, shapeableImageView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the pass recomputes nothing.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int domElement, Object obj, int cursorType) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Accepts any id and value without storing them.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flags, so hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
