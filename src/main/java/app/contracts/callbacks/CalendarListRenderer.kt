/*
 * Rebuilds the calendar detail container each time it is invoked. It clears the container, adds a
 * heading and then the calendar events, and adds a second heading and then the reminder events.
 * Both event lists are read from the view model's current schedulesAndReminders value.
 */
package app.contracts.callbacks

import android.view.ViewGroup
import app.dashboard.CalendarDetailsViewModel
import com.zoho.contracts.SchedulesAndReminders
import com.zoho.contracts.activity.CalendarDetailActivity

class CalendarListRenderer(
    private val viewModel: CalendarDetailsViewModel,
    private val activity: CalendarDetailActivity
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The cast throws if the value is not SchedulesAndReminders; a null value passes.
        val data = value as SchedulesAndReminders?

        activity.container?.removeAllViews()

        activity.container?.addView(
            activity.createMessageView(
                activity.getString(2131953181)
            )
        )

        // The boolean separates the schedule events (true) from the reminder events (false); a
        // null list is passed on as is.
        activity.addEventItems(
            viewModel.schedulesAndReminders.getValue()?.schedulesList?.calendarEvents,
            true
        )

        activity.container?.addView(
            activity.createMessageView(
                activity.getString(2131953119)
            )
        )

        activity.addEventItems(
            viewModel.schedulesAndReminders.getValue()?.remindersList?.calendarEvents,
            false
        )
    }
}
