/*
 * Looks up two required child views of an already inflated row and wraps them in an immutable
 * holder; bind is the only entry point here, and it either returns a holder with both views set or
 * throws.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.R;

public final class AvatarTextBinding {
    public final ShapeableImageView avatarImage;
    public final MaterialTextView nameText;

    public AvatarTextBinding(ConstraintLayout root, ShapeableImageView avatarImage, MaterialTextView nameText) {
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    /** Binds the field list's field row (layout zssdk_item_field_list_row). */
    public static AvatarTextBinding bind(View rootView) {
        // id always holds the resource being looked up, so when a lookup returns null the
        // exception below names that exact view rather than a fixed one.
        int id = R.id.field_row_icon;
        ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage != null) {
            id = R.id.field_row_name;
            MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText != null) {
                return new AvatarTextBinding((ConstraintLayout) rootView, avatarImage, nameText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
