/*
 * Looks up and holds the two images and the caption of a thumbnail row. bind searches the root's
 * children for each required id in turn and builds the holder only when all three are found,
 * casting the root to ConstraintLayout.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.R;

public final class ThumbnailBinding {

    public final ShapeableImageView primaryImage;
    public final ShapeableImageView secondaryImage;
    public final MaterialTextView captionText;

    /**
     * The root is accepted to match the layout's shape but is not stored.
     */
    public ThumbnailBinding(final ConstraintLayout root, final ShapeableImageView primaryImage, final ShapeableImageView secondaryImage, final MaterialTextView captionText) {
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.captionText = captionText;
    }

    /**
     * Binds an inflated thumbnail row; throws NullPointerException naming the first missing child id.
     */
    public static ThumbnailBinding bind(View rootView) {
        // id is updated before each lookup, so after a failed lookup it still names the missing
        // view; e.g. a missing caption leaves id at R.id.caption_text.
        int id = R.id.primary_image;
        ShapeableImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
        if (primaryImage != null) {
            id = R.id.secondary_image;
            ShapeableImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
            if (secondaryImage != null) {
                id = R.id.caption_text;
                MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
                if (captionText != null) {
                    // A root that is not a ConstraintLayout throws ClassCastException here instead
                    // of the NullPointerException below.
                    return new ThumbnailBinding((ConstraintLayout) rootView, primaryImage, secondaryImage, captionText);
                }
            }
        }
        // getResourceName returns the full package:type/entry name, which makes the message
        // identify the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
