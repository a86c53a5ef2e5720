package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of a row of the editor's fields-per-recipient list (field_item_edadp): the
 * recipient's avatar and name, the action's icon and label, and the count of the recipient's fields.
 * RecipientRowAdapter fills it through ViewBindingHolder.
 */
public final class FieldItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ShapeableImageView avatar;
    public final MaterialTextView nameText;
    public final ShapeableImageView actionIcon;
    public final MaterialTextView actionText;
    public final MaterialTextView countText;

    private FieldItemBinding(ConstraintLayout rootView, ShapeableImageView avatar, MaterialTextView nameText,
            ShapeableImageView actionIcon, MaterialTextView actionText, MaterialTextView countText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nameText = nameText;
        this.actionIcon = actionIcon;
        this.actionText = actionText;
        this.countText = countText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Binds an inflated row; its root must be the row's ConstraintLayout. */
    public static FieldItemBinding bind(View view) {
        return new FieldItemBinding((ConstraintLayout) view,
                view.findViewById(app.R.id.field_item_avatar_edadp),
                view.findViewById(app.R.id.field_item_name_edadp),
                view.findViewById(app.R.id.field_item_action_icon_edadp),
                view.findViewById(app.R.id.field_item_action_text_edadp),
                view.findViewById(app.R.id.field_item_count_edadp));
    }
}
