/*
 * Plain holder for two LinearLayouts, a ShapeableImageView and a MaterialTextView, assigned once
 * in the constructor with no lookup or null check, so the caller must supply every view.
 */
package app.binding2;

import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemCardBinding {
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;

    public final ShapeableImageView iconImage;
    public final MaterialTextView titleText;

    public ItemCardBinding(
            LinearLayout leftContainer,
            LinearLayout rightContainer,
            ShapeableImageView iconImage,
            MaterialTextView titleText
    ) {
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
}
