/*
 * Holds the validation item's four views and the last title and thumbnail values. Zero observed
 * local fields are passed to ViewDataBinding, so no observable is watched, and values arrive only
 * through the two abstract setters that subclasses implement.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding of layout_edit_fields_validation_item: an icon, a thumbnail and a title in a
 * container. ItemThumbnailBinding binds the title and thumbnail variables.
 */
public abstract class ItemThumbnailBaseBinding extends ViewDataBinding {
    public final ShapeableImageView iconView;
    public final ShapeableImageView thumbnailView;
    public final ConstraintLayout container;
    public final MaterialTextView titleText;
    /**
     * Storage for the setters' values, available to subclasses; both stay null until set.
     */
    protected String mTitle;
    protected Drawable mThumbnail;

    protected ItemThumbnailBaseBinding(DataBindingComponent bindingComponent, View root, ShapeableImageView iconView, ShapeableImageView thumbnailView, ConstraintLayout container, MaterialTextView titleText) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.thumbnailView = thumbnailView;
        this.container = container;
        this.titleText = titleText;
    }

    public abstract void setTitle(String title);

    public abstract void setThumbnail(Drawable thumbnail);
}
