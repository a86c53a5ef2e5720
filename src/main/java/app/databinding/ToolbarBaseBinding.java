/*
 * Abstract binding base for a screen with a toolbar, an image button, a progress bar and a
 * swipe-refresh layout, each passed in by a subclass and exposed as a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynovia.view.widgets.ShellImageButton;

public abstract class ToolbarBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ShellImageButton button;

    public final Toolbar toolbar;

    public final ProgressBar progressBar;

    public final SwipeRefreshLayout refreshLayout;

    public ToolbarBaseBinding(androidx.databinding.DataBindingComponent component, View root, ShellImageButton button, Toolbar toolbar, ProgressBar progressBar, SwipeRefreshLayout refreshLayout) {
        // With zero local fields, this base observes no data.
        super(component, root, 0);
        this.button = button; this.toolbar = toolbar; this.progressBar = progressBar; this.refreshLayout = refreshLayout; }
}
