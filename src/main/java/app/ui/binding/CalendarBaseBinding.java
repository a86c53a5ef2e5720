/*
 * Holds the view references and the DayRangeCalendarListener slot for the day-range calendar
 * screen. bind builds a CalendarNavBinding, the concrete subclass that fills these fields and
 * keeps the views in step with the listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.calendar.DayRangeCalendarListener;

import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

public abstract class CalendarBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Always 0; it is assigned in the static block below.
     */
    public static final int DEFAULT_VALUE;

    public final CalendarBinding calendarNav;

    public final ProgressBar progressBar;

    public final CustomErrorLayout errorLayout;

    public final LinearLayout contentLayout;

    public final ScrollView scrollView;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * CalendarNavBinding reads this once at the start of each executeBindings pass. Writing the
     * field directly flags nothing, so it must be changed through setViewModel to schedule a
     * rebind.
     */
    public DayRangeCalendarListener viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public CalendarBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, CalendarBinding CalendarNav, ProgressBar ProgressBar, CustomErrorLayout ErrorLayout, LinearLayout ContentLayout, ScrollView ScrollView, SwipeRefreshLayout CalendarNavRefresh) {
        // The 3 reserves local observer ids 0 to 2, the same ids that
        // CalendarNavBinding.onFieldChange switches on.
        super(_bindingComponent, _root, 3);
        this.calendarNav = CalendarNav;
        this.progressBar = ProgressBar;
        this.errorLayout = ErrorLayout;
        this.contentLayout = ContentLayout;
        this.scrollView = ScrollView;
        this.swipeRefresh = CalendarNavRefresh;
    }

    public abstract void setViewModel(final DayRangeCalendarListener mViewModel);

    /** Binds an inflated calendar_fragment_base view; its layout is bound by CalendarNavBinding. */
    public static CalendarBaseBinding bind(View view) {
        return new CalendarNavBinding(androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
    }
}
