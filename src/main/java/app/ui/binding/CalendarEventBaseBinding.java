/*
 * Declares the views and bound values shared by calendar event card bindings. These are three
 * schedule row sub-bindings, the event name and type text views, the event and the handler. A
 * concrete subclass locates the views, passes them to this constructor and implements the setters,
 * which store a value and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contracts.CalendarEventItemModel;

import app.dashboard.CalendarDetailsViewModel;

public abstract class CalendarEventBaseBinding extends ViewDataBinding {

    public final ScheduleRowItemBinding dueDateRow;

    public final ScheduleRowItemBinding ownerRow;

    public final ScheduleRowItemBinding priorityRow;

    public final ShellTextView eventNameText;

    public final ShellTextView eventTypeText;

    public CalendarEventItemModel event;

    public CalendarDetailsViewModel handler;

    /** The organisation's currency symbol the calendar day screen hands every card. */
    public String title;

    /**
     * Arguments arrive as owner row, priority row, name text, type text, due date row, which is
     * not the field order, so subclasses must pass their slots in exactly this sequence.
     */
    public CalendarEventBaseBinding(DataBindingComponent bindingComponent, View root, ScheduleRowItemBinding ownerRow, ScheduleRowItemBinding priorityRow, ShellTextView eventNameText, ShellTextView eventTypeText, ScheduleRowItemBinding dueDateRow) {
        // The 3 is the local field count given to ViewDataBinding: one observed slot per row
        // sub-binding, matching onFieldChange ids 0 to 2 in the subclass.
        super(bindingComponent, root, 3);
        this.dueDateRow = dueDateRow;
        this.priorityRow = priorityRow;
        this.ownerRow = ownerRow;
        this.eventNameText = eventNameText;
        this.eventTypeText = eventTypeText;
    }

    public abstract void setEvent(CalendarEventItemModel object);

    public abstract void setHandler(CalendarDetailsViewModel object);
}
