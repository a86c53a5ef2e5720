package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.sign.sdk.views.ZSSDKZoomView;

/**
 * Keeps only the root. The image and zoom view are accepted but not stored.
 */
public final class SignZoomBinding {
    public final ConstraintLayout rootLayout;

    public SignZoomBinding(ConstraintLayout root, ShapeableImageView signImage, ZSSDKZoomView signZomView) {
        this.rootLayout = root;
    }
}
