/*
 * Binds a header layout with an image view and a MaterialButton but no variables. executeBindings
 * only clears dirtyFlags, so the views keep whatever the layout or other code gives them.
 * hasPendingBindings stays true from construction until that first pass.
 */
package app.ui.binding;

import com.google.android.material.button.MaterialButton;
import com.cynovia.view.widgets.ShellConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cynovia.view.widgets.ShellImageView;

public final class ImageHeaderBinding extends ImageBaseBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags;
    public ImageHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the root layout, then 1 the image and 2 the button, both found by id
        // through viewIdIndex.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdIndex));
    }

    private ImageHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] items4) {
        // Only the image in slot 1 is handed to the base class as its bound view.
        this(bindingComponent, root, (ShellImageView) items4[1]);
        ShellImageView image1 = (ShellImageView) items4[1];
        MaterialButton button2 = (MaterialButton) items4[2];
        this.dirtyFlags = -1L;
        ((ShellConstraintLayout) items4[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public ImageHeaderBinding(DataBindingComponent component, View root, ShellImageView imageView) {
        super(component, root, imageView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This single bit is enough to make hasPendingBindings true and request one pass.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every id is accepted and nothing is stored.
        return variableSet;
    }

    static {
        viewIdIndex.put(gezairt.zoho.contracts.R.id.progress_text, 1);
        viewIdIndex.put(gezairt.zoho.contracts.R.id.width_progress, 2);
    }

}
