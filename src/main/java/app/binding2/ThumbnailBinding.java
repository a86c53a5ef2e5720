package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the two images and the caption. The fields are final and fixed at construction.
 */
public final class ThumbnailBinding {

    public final ShapeableImageView primaryImage;
    public final ShapeableImageView secondaryImage;
    public final MaterialTextView captionText;

    public ThumbnailBinding(final ConstraintLayout root, final ShapeableImageView primaryImage, final ShapeableImageView secondaryImage, final MaterialTextView captionText) {
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.captionText = captionText;
    }

}
