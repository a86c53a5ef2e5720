/*
 * Reacts to calendar events by setting the render helper's start date from the view model before
 * rendering the received items.
 */
package app.contract.view

import app.ui.calendar.MonthCalendarListener
import com.zoho.contracts.CalendarEvents

class CalendarEventsListener(
    private val fragment: EventSelectionFragment,
    private val viewModel: MonthCalendarListener
) : (CalendarEvents?) -> Unit {
    override fun invoke(it: CalendarEvents?) {
        fragment.eventFragmentUtil.run {
            startDate = viewModel.startDate
            // Null events pass a null item list along.
            renderCalendarItems(it?.calendarEvents, AmendmentSelectLambda(fragment))
        }
    }
}
