package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of a signing-mode document request row (sign_item_view_edadp): the row layout that
 * takes the tap, the first document's image and the request name. DocumentRequestAdapter finds the
 * views.
 */
public final class SignItemViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout body;
    public final ShapeableImageView avatar;
    public final MaterialTextView title;

    public SignItemViewBinding(ConstraintLayout rootView, ConstraintLayout body, ShapeableImageView avatar,
            MaterialTextView title) {
        this.rootView = rootView;
        this.body = body;
        this.avatar = avatar;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
