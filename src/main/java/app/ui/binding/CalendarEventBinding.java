/*
 * Base binding for one calendar event row: it holds a single name text view and two bound values,
 * an event model and a position that the concrete subclass uses to pick which of the event's names
 * to show.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contracts.CalendarEventItemModel;

public abstract class CalendarEventBinding extends ViewDataBinding {
    public final ShellTextView nameView;

    public CalendarEventItemModel event;
    public Integer position;

    public CalendarEventBinding(DataBindingComponent bindingComponent, View root,
            ShellTextView shellTextView) {
        super(bindingComponent, root, 0);
        this.nameView = shellTextView;
    }
}
