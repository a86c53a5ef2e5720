/*
 * Exposes the page image, its ConstraintLayout container and the zoom view; with zero observed
 * local fields and no variables declared, it only carries views for subclasses and callers.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.sign.sdk.views.ZSSDKZoomView;

/**
 * One page of a document (sign_sdk_pdf_image_display_layout): the page image inside a zoom view.
 */
public abstract class PdfImageDisplayBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final ZSSDKZoomView zoomView;

    public PdfImageDisplayBinding(DataBindingComponent bindingComponent, View root, ImageView imageView,
            ConstraintLayout rootLayout, ZSSDKZoomView zoomView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.zoomView = zoomView;
    }
}
