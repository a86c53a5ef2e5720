/*
 * Receives calendar events, copies the listener's start date into the fragment's renderer and then
 * renders the events. The renderer's item callback is a ContractActionCallback, which loads the
 * chosen contract. A null events object passes a null list to the renderer.
 */
package app.contract.view

import app.chart.setup.CalendarEventsRenderer
import app.ui.calendar.MonthCalendarListener
import com.zoho.contracts.CalendarEvents

class CalendarEventsHandler(
    private val viewModel: MonthCalendarListener,
    private val fragment: EventDateFragment
) :
    (CalendarEvents?) -> Unit {
    override fun invoke(events: CalendarEvents?) {
        val calendarEventsRenderer: CalendarEventsRenderer = fragment.eventFragmentUtil
        calendarEventsRenderer.startDate = viewModel.startDate
        calendarEventsRenderer.renderCalendarItems(
            events?.calendarEvents,
            ContractActionCallback(fragment) as (String, Int) -> Unit
        )
    }
}
