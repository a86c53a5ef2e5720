/*
 * Feeds loaded calendar events to the fragment's renderer, first syncing its start date from the
 * shared model, with ContractNameCallback handling item callbacks.
 */
package app.contract.view

import app.ui.calendar.DayRangeCalendarListener
import com.zoho.contracts.CalendarEvents

class EventsLoadHandler(private val fragment  : SignerFragment, private val sharedModel: DayRangeCalendarListener): (Any?) -> Unit {
    override fun invoke(p1:Any?) {
        // A null value passes through as a null event list.
        val calendarEvents = p1 as CalendarEvents?

        fragment.run {

            eventFragmentUtil.startDate = sharedModel.startDate

            eventFragmentUtil.renderCalendarItems(calendarEvents?.calendarEvents, ContractNameCallback(fragment))
        }
    }
}
