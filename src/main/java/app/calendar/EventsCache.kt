/*
 * Finds one day's events in a cache grouped by month. Keys are the year, an underscore and the
 * zero-based month, for example "<year>_2" for March.
 */
package app.calendar

import java.util.Calendar
import java.util.HashMap

class EventsCache(val eventsCalendar: Calendar) {
    val eventsByMonth: MutableMap<String, MutableList<DayEvents>> = HashMap()

    fun getEventAt(timeInMillis: Long): DayEvents? {
        // Each call overwrites the shared eventsCalendar's time. The method returns the first
        // entry in that month whose day of month matches, or null if none does.
        eventsCalendar.timeInMillis = timeInMillis
        val dayOfMonth = eventsCalendar.get(Calendar.DATE)
        val key = eventsCalendar.get(Calendar.YEAR).toString() + "_" + eventsCalendar.get(Calendar.MONTH)
        val eventsAtTheMonth = eventsByMonth[key]
        if (eventsAtTheMonth != null) {
            for (events in eventsAtTheMonth) {
                eventsCalendar.timeInMillis = events.timeInMillis
                if (eventsCalendar.get(Calendar.DATE) == dayOfMonth) {
                    return events
                }
            }
        }
        return null
    }
}
