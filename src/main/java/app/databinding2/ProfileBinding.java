/*
 * Abstract binding for a profile row with two image views, a ConstraintLayout and three text
 * views. It also carries three bindable values: an ImageIdCallback view model, an item id and a
 * title. Subclasses implement the three abstract setters. The constructor only stores the six
 * views and forwards the root to the base with no observable fields.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;

import app.image.ImageIdCallback;

public abstract class ProfileBinding extends androidx.databinding.ViewDataBinding {
    public static final int NONE;
    /**
     * These three values start null, and only subclasses assign them. setItemId takes a boxed
     * Long, so a null id can be passed.
     */
    public ImageIdCallback mViewModel;
    public Long mItemId;
    public String mTitle;
    public final ShellImageView avatarView;
    public final ShellImageView iconView;
    public final ConstraintLayout frameLayout;
    public final ShellTextView nameText;
    public final ShellTextView dateText;
    public final ShellTextView subtitleText;

    static {
        NONE = 0;
    }

    public ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ShellImageView shellImageView, ShellImageView shellImageView2, ConstraintLayout constraintLayout, ShellTextView shellTextView, ShellTextView shellTextView2, ShellTextView shellTextView3) {
        super(bindingComponent, view, 0);
        this.avatarView = shellImageView;
        this.iconView = shellImageView2;
        this.frameLayout = constraintLayout;
        this.nameText = shellTextView;
        this.dateText = shellTextView2;
        this.subtitleText = shellTextView3;
    }

    public abstract void setViewModel(ImageIdCallback imageIdCallback);

    public abstract void setItemId(Long l);

    public abstract void setTitle(String str);
}
