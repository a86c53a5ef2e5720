/*
 * Holds four view references, two ConstraintLayouts, an image and a text view, set once by the
 * constructor with no null checks and no behaviour.
 */
package app.binding2;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class SignItemViews {

    public final ConstraintLayout header;

    public final ConstraintLayout body;

    public final ShapeableImageView avatar;

    public final MaterialTextView title;

    /**
     * Both ConstraintLayout parameters share a type, so swapping header and body still compiles.
     */
    public SignItemViews(ConstraintLayout header, ConstraintLayout body, ShapeableImageView avatar, MaterialTextView title) {
        this.header = header;
        this.body = body;
        this.avatar = avatar;
        this.title = title;
    }
}
