/*
 * Holds the icon, title and detail views of one schedule row and the four values bound into it.
 * The calendar event bindings fill these through the abstract setters during their own
 * executeBindings, then execute this binding.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;

public abstract class ScheduleRowItemBinding extends ViewDataBinding {

    public final ShellTextView detailView;

    public final ShellImageView iconView;

    public final ShellTextView titleView;

    public Drawable icon;

    public String detail;

    public String subtitle;

    public String title;

    /**
     * The root comes before the component here, unlike the other bindings, and no local field
     * slots are reserved.
     */
    public ScheduleRowItemBinding(View root, DataBindingComponent bindingComponent, ShellImageView iconView, ShellTextView titleView, ShellTextView detailView) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.detailView = detailView;
    }

    public abstract void setIcon(Drawable object);

    public abstract void setSubtitle(String string);

    public abstract void setDetail(String string);

    public abstract void setTitle(String string);
}
