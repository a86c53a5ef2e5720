package events

import android.view.View
import app.ui.binding.EmptyStateBinding
import com.zoho.contracts.CalendarEventItemModel

/**
 * Binding adapters of the calendar screens: the event list (or group) shows while there are
 * events, the empty-state item otherwise.
 */
object CalendarEventBindings {

    @JvmStatic
    fun bindEvents(eventGroup: View, emptyItem: EmptyStateBinding?, events: ArrayList<CalendarEventItemModel>?) {
        setCalendarEvents(eventGroup, emptyItem, events)
    }

    @JvmStatic
    fun setCalendarEvents(eventList: View, emptyItem: EmptyStateBinding?, events: ArrayList<CalendarEventItemModel>?) {
        // A null list counts as empty.
        val hasEvents = !events.isNullOrEmpty()
        eventList.visibility = if (hasEvents) View.VISIBLE else View.GONE
        emptyItem?.root?.visibility = if (hasEvents) View.GONE else View.VISIBLE
    }
}
