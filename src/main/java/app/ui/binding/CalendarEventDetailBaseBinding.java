/*
 * Declares the views and bound values of a calendar event detail card: three schedule row
 * sub-bindings, the event name and type texts, the event, the handler and a title string.
 * Subclasses locate the views, hand them to the constructor and implement the three setters, which
 * mark dirty bits and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contracts.CalendarEventItemModel;

import app.dashboard.CalendarDetailsViewModel;

public abstract class CalendarEventDetailBaseBinding extends ViewDataBinding {

    public final ScheduleRowItemBinding dueDateRow;

    public final ScheduleRowItemBinding ownerRow;

    public final ScheduleRowItemBinding priorityRow;

    public final ShellTextView eventNameText;

    public final ShellTextView eventTypeText;

    public CalendarEventItemModel event;

    public CalendarDetailsViewModel handler;

    public String title;


    /**
     * Same argument order as the card variant (owner, priority, name, type, due date); the 3
     * reserves one observed slot per row.
     */
    public CalendarEventDetailBaseBinding(DataBindingComponent bindingComponent, View root, ScheduleRowItemBinding ownerRow, ScheduleRowItemBinding priorityRow, ShellTextView eventNameText, ShellTextView eventTypeText, ScheduleRowItemBinding dueDateRow) {
        super(bindingComponent, root, 3);
        this.dueDateRow = dueDateRow;
        this.priorityRow = priorityRow;
        this.ownerRow = ownerRow;
        this.eventNameText = eventNameText;
        this.eventTypeText = eventTypeText;
    }

    public abstract void setTitle(String string);

    public abstract void setEvent(CalendarEventItemModel object);

    public abstract void setHandler(CalendarDetailsViewModel object);
}
