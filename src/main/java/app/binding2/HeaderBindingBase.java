/*
 * Declares the bindable state of a header row: five variables (title, subtitle, icon, visible and
 * showBadge) kept in public fields, plus typed references to its views. HeaderBindingImpl
 * implements the abstract setters, each of which stores its value, marks it dirty and schedules a
 * rebind. The fields hold the last value set and start as null.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class HeaderBindingBase extends androidx.databinding.ViewDataBinding {

    public Drawable icon;
    /**
     * HeaderBindingImpl uses this to set badgeGroup's visibility, and treats null as false.
     */
    public Boolean visible;
    public final MaterialTextView titleView;
    public final TextInputEditText editInput;
    public final TextInputLayout inputLayout;
    public final ConstraintLayout rootLayout;
    public final ShapeableImageView iconView;
    public final MaterialTextView subtitleView;
    public final Group badgeGroup;
    public final ShapeableImageView badgeView;
    public String title;
    public String subtitle;
    /**
     * Null counts as false in HeaderBindingImpl, which makes badgeView invisible.
     */
    public Boolean showBadge;

    /**
     * Passes 0 local fields because no observable objects are tracked; the variables are plain
     * values set through the setters.
     */
    public HeaderBindingBase(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final MaterialTextView titleView, final TextInputEditText editInput, final TextInputLayout inputLayout, final ConstraintLayout rootLayout, final ShapeableImageView iconView, final  MaterialTextView subtitleView, final Group badgeGroup, final ShapeableImageView badgeView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.editInput = editInput;
        this.inputLayout = inputLayout;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.badgeGroup = badgeGroup;
        this.badgeView = badgeView;
    }

    public abstract void setShowBadge(final Boolean p0);

    public abstract void setTitle(final String p0);

    public abstract void setIcon(final Drawable p0);

    public abstract void setSubtitle(final String p0);

    public abstract void setVisible(final Boolean p0);

    /** Whether the row's code field shows (the visible value). */
    public Boolean isVisible() {
        return visible;
    }
}
