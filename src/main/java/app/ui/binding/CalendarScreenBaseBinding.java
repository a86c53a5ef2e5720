/*
 * Holds the views and the MonthCalendarListener slot of the month calendar screen. It creates a
 * CalendarYearNavBinding either from an existing view (bind) or from a freshly inflated
 * contract_list_screen (inflate).
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.calendar.MonthCalendarListener;

import com.zoho.common.presentation.customcomponent.CustomErrorLayout;

public abstract class CalendarScreenBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Always 0; it is set in the static block.
     */
    public static final int DEFAULT_VALUE;

    public final BaseBinding calendarNav;

    public final ProgressBar progressBar;

    public final CustomErrorLayout errorLayout;

    public final LinearLayout contentLayout;

    public final SwipeRefreshLayout swipeRefresh;

    public final ScrollView scrollView;

    /**
     * CalendarYearNavBinding reads this at the start of each pass. Change it through setViewModel
     * so that a rebind is flagged.
     */
    public MonthCalendarListener viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public CalendarScreenBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, BaseBinding CalendarNav, ProgressBar ProgressBar, CustomErrorLayout ErrorLayout, LinearLayout ContentLayout, SwipeRefreshLayout CalendarYearNavRefresh, ScrollView ScrollView) {
        // The 3 reserves observer ids 0 to 2, the cases that CalendarYearNavBinding.onFieldChange
        // handles.
        super(_bindingComponent, _root, 3);
        this.calendarNav = CalendarNav;
        this.progressBar = ProgressBar;
        this.errorLayout = ErrorLayout;
        this.contentLayout = ContentLayout;
        this.swipeRefresh = CalendarYearNavRefresh;
        this.scrollView = ScrollView;
    }

    public abstract void setViewModel(final MonthCalendarListener viewModel);

    /** Binds an inflated contract_list_screen view; its layout is bound by CalendarYearNavBinding. */
    public static CalendarScreenBaseBinding bind(View view) {
        return new CalendarYearNavBinding(androidx.databinding.DataBindingUtil.getDefaultComponent(), view);
    }

    public static CalendarScreenBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // so bind receives the view it expects. When the caller asks for it, the view is added to
        // root afterwards.
        View view = inflater.inflate(R.layout.contract_list_screen, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
