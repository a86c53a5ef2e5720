/*
 * Data binding for a zoom-view layout with no variables. The constructor maps four slots, passes
 * the root ConstraintLayout, the zoom view and an ImageView to PdfImageDisplayBinding, tags the
 * root with this binding and invalidates. executeBindings only clears the single dirty bit, so no
 * values are pushed into the views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zoho.sign.sdk.views.ZSSDKZoomView;

public final class ZoomLayoutBinding extends PdfImageDisplayBinding {
    public ZoomLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Passes null includes; VIEW_IDS supplies slots 1 to 3, and slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ZoomLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 supplies the ImageView, slot 0 the root layout and slot 1 the zoom view.
        this(bindingComponent, root, (ImageView) bindings[3], (ConstraintLayout) bindings[0], (ZSSDKZoomView) bindings[1]);
        // The field starts at 0; it is set to -1 here and then replaced with 1 by invalidateAll.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // Stores this binding on the root under a keyed tag.
        root.setTag(2131362427, this);
        invalidateAll();
    }


    public ZoomLayoutBinding(DataBindingComponent bindingComponent, View root,
                             ImageView  imageView,
                             ConstraintLayout  constraintLayout,
                             ZSSDKZoomView  zoomView) {
        super(bindingComponent, root, imageView, constraintLayout, zoomView);
    }

    /**
     * Declared below the constructors, but the static initializer runs at class initialization,
     * before any constructor can read it.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.internal_layout, 1);
        VIEW_IDS.put(R.id.iv_front_cam_indicator, 2);
        VIEW_IDS.put(R.id.iv_flash_status, 3);
    }

    public long dirtyFlags;

    /**
     * Reports every variable ID as handled while storing nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Bit 1 is the only bit used; setting it makes hasPendingBindings true until the next
        // pass.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the bit is all a pass does, since this binding has no values to push.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
