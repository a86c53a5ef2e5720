package app.databinding;

import android.view.View;

import b2.e_2;
import b2.n_2;

import com.cynovia.view.widgets.ShellTextView;

/**
 * Base holding three text views, fixed once at construction.
 */
public abstract class SummaryBindingBase extends n_2 {
    public final ShellTextView subtitleView;
    public final ShellTextView titleView;
    public final ShellTextView valueView;

    /**
     * Parameters are title, subtitle, value in that order; each lands in the field of the same
     * name.
     */
    public SummaryBindingBase(e_2 bindingComponent, View root, ShellTextView titleView, ShellTextView subtitleView, ShellTextView valueView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
}
