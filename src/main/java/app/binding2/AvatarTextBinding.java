package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class AvatarTextBinding {
    public final ShapeableImageView avatarImage;
    public final MaterialTextView nameText;

    /**
     * The root is accepted but not stored. Only the avatar and name views can be reached from this
     * object.
     */
    public AvatarTextBinding(ConstraintLayout root, ShapeableImageView avatarImage, MaterialTextView nameText) {
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }
}
