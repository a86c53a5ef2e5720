/*
 * Holds the icon, the three text views and the three bound variables of one event list item. The
 * subclass assigns event, timestamp and label inside the abstract setters, which also flag a
 * rebind.
 */
package app.ui.binding;

import android.view.View;

import app.image.ImageIdCallback;

import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;

public abstract class EventItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ShellImageView icon;

    public final ShellTextView titleView;

    public final ShellTextView subtitleView;

    public final ShellTextView timeView;

    public ImageIdCallback event;

    /**
     * Boxed, so it stays null until setTimestamp is called.
     */
    public Long timestamp;

    public String label;

    public EventItemBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ShellImageView Icon, ShellTextView TitleView, ShellTextView SubtitleView, ShellTextView TimeView) {
        // The 0 reserves no observer ids, because nothing in this item is observed.
        super(_bindingComponent, _root, 0);
        this.icon = Icon;
        this.titleView = TitleView;
        this.subtitleView = SubtitleView;
        this.timeView = TimeView;
    }

    public abstract void setEvent(final ImageIdCallback event);

    public abstract void setTimestamp(final Long timestamp);

    public abstract void setLabel(final String label);
}
