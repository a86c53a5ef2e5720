/*
 * Base for a card layout binding that holds the title, subtitle, detail, action button and icon
 * views it is given, plus public variables that a subclass binds from.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;

public abstract class AbstractCardBinding extends ViewDataBinding {
    public final ShellTextView titleView;
    public final ShellTextView subtitleView;
    public final ShellTextView detailView;
    public final MaterialButton actionButton;
    public final ShellImageView iconView;

    public AbstractCardBinding(DataBindingComponent _bindingComponent, View _root,
                                  ShellTextView titleView, ShellTextView subtitleView,
                                  ShellTextView detailView, MaterialButton actionButton,
                                  ShellImageView iconView) {
        // Declares one observable local field to the base binding, while the other bases in this
        // package declare none.
        super(_bindingComponent, _root, 1);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.actionButton = actionButton;
        this.iconView = iconView;
    }

    /**
     * These variables have no setters here, so they stay null until they are assigned directly.
     */
    public java.lang.String description;
    public androidx.lifecycle.LiveData<java.lang.Boolean> isLoading;
    public java.lang.String label;
    public java.lang.String title;
    public java.lang.Integer count;
}
