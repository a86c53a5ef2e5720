/*
 * Base binding for a calendar event detail card. It holds the card layout, a strip view, and the
 * day, date and type text views, plus the event they show; subclasses supply setEvent.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellLinearLayout;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contracts.CalendarEventItemModel;

public abstract class CalendarEventDetailBinding extends ViewDataBinding {
    public final ShellLinearLayout cardLayout;
    public final ShellTextView typeView;
    public final ShellTextView dateView;
    public final ShellTextView dayView;
    public final View stripView;
    public CalendarEventItemModel event;

    /**
     * Parameters are positional: day, date, strip, card layout, type.
     * CalendarEventDetailBindingImpl passes mapped slots 2, 3, 1, 5 and 4 in that order.
     */
    public CalendarEventDetailBinding(DataBindingComponent bindingComponent, View root,
             ShellTextView shellTextView,
            ShellTextView shellTextView2, View view,
            ShellLinearLayout shellLinearLayout, ShellTextView shellTextView3) {
        super(bindingComponent, root, 0);
        this.dayView = shellTextView;
        this.dateView = shellTextView2;
        this.stripView = view;
        this.cardLayout = shellLinearLayout;
        this.typeView = shellTextView3;
    }

    public abstract void setEvent(CalendarEventItemModel event);
}
