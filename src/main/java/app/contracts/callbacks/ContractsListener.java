package app.contracts.callbacks;

import com.zoho.contracts.activity.CalendarDetailActivity;

/**
 * Injects the calendar detail screen.
 */
public interface ContractsListener {
    void inject(CalendarDetailActivity activity);
}
