/*
 * Holds the views of one recipient row so a view holder can reach each one by field instead of
 * looking it up again. The constructor only stores the references it is given and checks none of
 * them, so the caller must find every view first. A null argument shows up only when that field is
 * used. getRoot returns the outer ConstraintLayout that the list attaches.
 */
package app.binding2;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of a row of the creator's recipient list (item_recipient_rcp): the recipient's
 * action, avatar, e-mail and name, the signing order, and the row's icons (verification, private
 * note, edit, remove). RecipientViewHolder finds the views.
 */
public final class RecipientItemBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, as ViewBinding requires; it is passed in
     * separately from rowLayout, which is a public field of its own.
     */
    private final ConstraintLayout rootView;
    public final MaterialTextView actionText;
    public final ConstraintLayout rowLayout;
    public final ShapeableImageView avatarImage;
    public final MaterialTextView emailText;
    public final MaterialTextView nameText;
    public final ShapeableImageView editIcon;
    public final ShapeableImageView noteIcon;
    public final LinearLayout orderLayout;
    public final MaterialTextView orderText;
    public final ShapeableImageView removeIcon;

    /**
     * The parameter order must match the field list. Several parameters share a type, such as the
     * three text views and the four image views, so a swapped argument still compiles.
     */
    public RecipientItemBinding(ConstraintLayout rootView, MaterialTextView actionText, ConstraintLayout rowLayout,
            ShapeableImageView avatarImage, MaterialTextView emailText, MaterialTextView nameText, ShapeableImageView editIcon,
            ShapeableImageView noteIcon, LinearLayout orderLayout, MaterialTextView orderText, ShapeableImageView removeIcon) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.rowLayout = rowLayout;
        this.avatarImage = avatarImage;
        this.emailText = emailText;
        this.nameText = nameText;
        this.editIcon = editIcon;
        this.noteIcon = noteIcon;
        this.orderLayout = orderLayout;
        this.orderText = orderText;
        this.removeIcon = removeIcon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
