/*
 * Inflates one editor page and keeps its three views; inflate is the only factory, and the
 * constructor just stores what it receives.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.sign.sdk.R;
import com.zoho.sign.sdk.views.ZSSDKZoomView;

/**
 * One page of the sign editor's pager (layout zssdk_editor_page): the root, the page image and
 * the zoom view that holds it.
 */
public final class SignZoomBinding {
    public final ConstraintLayout rootLayout;
    public final ShapeableImageView signImage;
    public final ZSSDKZoomView signZomView;

    public SignZoomBinding(ConstraintLayout root, ShapeableImageView signImage, ZSSDKZoomView signZomView) {
        this.rootLayout = root;
        this.signImage = signImage;
        this.signZomView = signZomView;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static SignZoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters, but attaching is
        // always off here; the view is added below only when attachToParent is set, and a null
        // parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.zssdk_editor_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The findViewById results are not checked, so a missing id leaves that field null.
        return new SignZoomBinding((ConstraintLayout) root,
                root.findViewById(R.id.page_image_view), root.findViewById(R.id.zoom_view));
    }
}
