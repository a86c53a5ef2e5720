/*
 * Holds a root ConstraintLayout, a label TextView and an icon ShapeableImageView as public final
 * fields, assigned once by the constructor with no lookup or checks.
 */
package app.binding2;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ThumbnailBinding2 {
    public final ConstraintLayout rootLayout;
    public final TextView labelText;
    public final ShapeableImageView iconImage;

    public ThumbnailBinding2(ConstraintLayout root, ConstraintLayout rootLayout2, TextView labelText, ShapeableImageView iconImage) {
        this.rootLayout = rootLayout2;
        this.labelText = labelText;
        this.iconImage = iconImage;
    }
}
