/*
 * Abstract data binding for a selectable row with a title, a subtitle, an icon and an action
 * image. It keeps five views as final fields and five variable fields, and declares a setter for
 * each variable for a subclass to implement. The base constructor passes 0 as the count of
 * observed fields.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStateBinding extends ViewDataBinding {
    public Drawable icon;
    /**
     * Boolean wrappers rather than primitives, so selectedFlag and enabledFlag can be null, as
     * every variable field is until something assigns it.
     */
    public Boolean selectedFlag;
    public Boolean enabledFlag;
    public String title;
    public String subtitle;

    public final MaterialTextView titleText;
    public final ConstraintLayout rootLayout;
    public final ShapeableImageView iconImage;
    public final MaterialTextView subtitleText;
    public final ShapeableImageView actionImage;

    public ItemStateBinding(DataBindingComponent dataBindingComponent, View view, MaterialTextView titleText, ConstraintLayout rootLayout, ShapeableImageView iconImage, MaterialTextView subtitleText, ShapeableImageView actionImage) {
        super(dataBindingComponent, view, 0);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.actionImage = actionImage;
    }

    public abstract void setEnabled(Boolean enabled);
    public abstract void setTitle(String title);
    public abstract void setIcon(Drawable icon);
    public abstract void setSubtitle(String subtitle);
    public abstract void setSelected(Boolean selected);
}
