/*
 * Plain view binding for a card row: bind checks a fixed list of required child ids in order, and
 * the constructor stores what it found in public final fields. The root view is kept twice, as
 * root and as container, and two accessors expose the divider and the thumbnail under other names.
 * Nothing here uses data binding or holds mutable state.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemCardBinding2 {
    public final ConstraintLayout root;
    public final View divider;
    public final MaterialTextView titleText;
    public final ConstraintLayout container;
    public final MaterialTextView subtitleText;
    public final MaterialTextView bodyText;
    public final ShapeableImageView avatarImage;
    public final ShapeableImageView thumbnailImage;
    public final ConstraintLayout footerLayout;

    /**
     * Stores each argument as given, without null checks; bind is the path that makes sure every
     * view is present.
     */
    public ItemCardBinding2(ConstraintLayout root, View divider, MaterialTextView titleText, ConstraintLayout container, MaterialTextView subtitleText, MaterialTextView bodyText, ShapeableImageView avatarImage, ShapeableImageView thumbnailImage, ConstraintLayout footerLayout) {
        this.root = root;
        this.divider = divider;
        this.titleText = titleText;
        this.container = container;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.avatarImage = avatarImage;
        this.thumbnailImage = thumbnailImage;
        this.footerLayout = footerLayout;
    }

    /** The dot between the role title and the name; the card's divider view. */
    public View getDotSeparator() {
        return divider;
    }

    /** The tick on the selected recipient's card; the card's thumbnail image. */
    public ShapeableImageView getRecipientSelectedImage() {
        return thumbnailImage;
    }

    public static ItemCardBinding2 bind(View view) {
        // missingId is updated just before each lookup, so a failed lookup is reported by its own
        // id. For example, if the divider is found but the first text view is not, missingId is
        // 2131363472 when the throw runs.
        int missingId = 2131362532;
        // findChildViewById returns null when nothing under view carries the id, and that null
        // decides each branch below.
        View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362532);
        if (dividerView != null) {
            missingId = 2131363472;
            MaterialTextView materialTextView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363472);
            if (materialTextView != null) {
                // The cast happens before the remaining lookups, so a root that is not a
                // ConstraintLayout fails with ClassCastException instead of the missing-view
                // exception; a found child of the wrong type fails the same way at its own cast.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                missingId = 2131363486;
                MaterialTextView materialTextView2 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363486);
                if (materialTextView2 != null) {
                    missingId = 2131363500;
                    MaterialTextView materialTextView3 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363500);
                    if (materialTextView3 != null) {
                        missingId = 2131363502;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363502);
                        if (shapeableImageView != null) {
                            missingId = 2131363520;
                            ShapeableImageView shapeableImageView2 = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363520);
                            if (shapeableImageView2 != null) {
                                missingId = 2131363654;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363654);
                                if (constraintLayout2 != null) {
                                    missingId = 2131363712;
                                    // The Guideline only has to exist; it is not passed to the
                                    // constructor.
                                    if (((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363712)) != null) {
                                        return new ItemCardBinding2(constraintLayout, dividerView, materialTextView, constraintLayout, materialTextView2, materialTextView3, shapeableImageView, shapeableImageView2, constraintLayout2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
