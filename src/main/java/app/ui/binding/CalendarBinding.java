package app.ui.binding;

import android.view.View;

import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contracts.compactcalendarview.CompactCalendarView;

import app.dashboard.CalendarDetailViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Calendar header binding. With localFieldCount 1, field slot 0 is the one observable, used by the
 * subclass for the month title.
 */
public abstract class CalendarBinding extends ViewDataBinding {
    public CalendarDetailViewModel selection;
    /**
     * Not final; set after construction through setCalendar and read only when a button is
     * clicked.
     */
    public CompactCalendarView calendar;
    public final ShellImageView prevButton;
    public final ShellTextView monthText;
    public final ShellImageView nextButton;

    public CalendarBinding(DataBindingComponent component, View root, ShellImageView shellImageView, ShellTextView shellTextView, ShellImageView shellImageView2) {
        super(component, root, 1);
        prevButton = shellImageView;
        monthText = shellTextView;
        nextButton = shellImageView2;
    }

    /**
     * This is the setter method for a particular data to the View
     * @param object CompactCalendarView
     */
    public abstract void setCalendar(CompactCalendarView object);

    /**
     * This is the setter method for a particular data to the View
     * @param object CalendarDetailViewModel
     */
    public abstract void setSelection(CalendarDetailViewModel object);
}
