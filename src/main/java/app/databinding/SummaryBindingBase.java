/*
 * Holds a summary layout's title, subtitle and value text views as final fields and gives
 * ViewDataBinding a local field count of 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellTextView;

public abstract class SummaryBindingBase extends ViewDataBinding {
    public final ShellTextView subtitleView;
    public final ShellTextView titleView;
    public final ShellTextView valueView;
    /** The sheet's close icon and its add action (MissingUsersFragment); the layout's binding sets them. */
    public View cancelButton;
    /**
     * postError, like cancelButton, is non-final and is not set by the constructor, so it stays
     * null until other code assigns it.
     */
    public View postError;

    public SummaryBindingBase(DataBindingComponent bindingComponent, View root, ShellTextView titleView, ShellTextView subtitleView, ShellTextView valueView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
}
