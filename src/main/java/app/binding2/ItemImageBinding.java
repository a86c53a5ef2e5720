/*
 * Inflates a fixed layout and binds its root ConstraintLayout, two ShapeableImageViews and a
 * MaterialTextView caption. inflate looks the three children up by ID in order and stops at the
 * first one not found, throwing with that ID's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemImageBinding {
    /**
     * root and container receive the same view from inflate.
     */
    public final ConstraintLayout root;
    public final ShapeableImageView firstImage;
    public final ShapeableImageView secondImage;

    public final ConstraintLayout container;
    public final MaterialTextView captionText;

    public ItemImageBinding(
            ConstraintLayout root,
            ConstraintLayout container,
            ShapeableImageView firstImage,
            ShapeableImageView secondImage,
            MaterialTextView captionText
    ) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.container = container;
        this.captionText = captionText;
    }

    public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflates with attachToRoot false: parent only supplies layout parameters, and the caller
        // must add the returned root to a parent itself.
        View view = inflater.inflate(2131558884, parent, false);

        // id is updated before each lookup so that the failure path below reports the exact child
        // not found.
        int id = R.id.first_img;
        ShapeableImageView firstImage =
                (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.first_img);

        if (firstImage != null) {
            id = R.id.second_img;
            ShapeableImageView secondImage =
                    (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.second_img);

            if (secondImage != null) {
                // The root view must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ConstraintLayout container = (ConstraintLayout) view;

                id = R.id.sign_sdk_text;
                MaterialTextView captionText =
                        (MaterialTextView) ViewBindings.findChildViewById(view, R.id.sign_sdk_text);

                if (captionText != null) {
                    // The same ConstraintLayout is passed as both root and container.
                    return new ItemImageBinding(
                            container,
                            container,
                            firstImage,
                            secondImage,
                            captionText
                    );
                }
            }
        }

        // Reached when any lookup returns null; id still holds that lookup's ID, which
        // getResourceName turns into a readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(resourceName)
        );
    }
}
