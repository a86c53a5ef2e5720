/*
 * Calendar view model that shows a date range kept as two date strings. Moving forward or back
 * shifts both ends by a week through DateHelper. It then rebuilds the title and loads events for
 * the new range. startDate and endDate must hold strings that Date(String) can parse before any
 * method here runs, because each call parses them again.
 */
package app.ui.calendar

import app.calendar.DateHelper
import app.dashboard.CalendarDetailViewModel2
import app.resources.AppResources
import com.zoho.contracts.compactcalendarview.CompactCalendarView
import java.util.Date
import service.api.SettingsApi

class DayRangeCalendarListener(settingsApi: SettingsApi) : CalendarDetailViewModel2(settingsApi) {
    // Day range-specific state
    @JvmField
    var startDate: String? = null
    @JvmField
    var endDate: String? = null
    
    /**
     * Both ends move before updateTitle and loadEventsSafely run, so the title and the load see
     * the same new range.
     */
    override fun switchCalendarMode(calendarView: CompactCalendarView?) {

        startDate = DateHelper.formatWeekAfter(Date(startDate))
        endDate = DateHelper.formatWeekAfter(Date(endDate))
        updateTitle()
        loadEventsSafely(startDate, endDate)

    }
    
    override fun switchCalendarModeBack(calendarView: CompactCalendarView?) {

        startDate = DateHelper.formatWeekBefore(Date(startDate))
        endDate = DateHelper.formatWeekBefore(Date(endDate))
        updateTitle()
        loadEventsSafely(startDate, endDate)

    }


    /**
     * calendarView is ignored; events load for the stored range.
     */
    override fun loadEventsForCurrentMonth(calendarView: CompactCalendarView) {
        loadEventsSafely(startDate, endDate)
    }
    
    override fun updateMonthTitles(calendarView: CompactCalendarView?) {
        updateTitle()
    }
    
    /**
     * Builds "<month> <start day> - <end day>, <year>" when both ends share a month abbreviation.
     * Otherwise it builds "<month> <day> - <month> <day>, <end year>". The same prefix is added in
     * both branches whenever isSameWeek(start) holds.
     */
    fun updateTitle() {

        val start = Date(startDate)
        val end = Date(endDate)
        var prefix = ""
        var range: String

        if (DateHelper.formatMonthAbbrev(start) == DateHelper.formatMonthAbbrev(end)) {
            if (DateHelper.isSameWeek(start)) {
                // The prefix is a resource string followed by " - ".
                prefix = AppResources.getString(2131953386) + " - "
            }
            range = prefix +
                    DateHelper.formatMonthAbbrev(start) + " " +
                    DateHelper.formatDayOfMonth(start) + " - " +
                    DateHelper.formatDayOfMonth(end) + ", " +
                    DateHelper.formatYear(start)
        } else {
            if (DateHelper.isSameWeek(start)) {
                prefix = AppResources.getString(2131953386) + " - "
            }
            // The trailing year comes from end; a range crossing the year end also shows the start's
            // year after the start day.
            range = prefix +
                    DateHelper.formatMonthAbbrev(start) + " " +
                    DateHelper.formatDayOfMonth(start) +
                    (if (DateHelper.formatYear(start) != DateHelper.formatYear(end)) ", " + DateHelper.formatYear(start) else "") + " - " +
                    DateHelper.formatMonthAbbrev(end) + " " +
                    DateHelper.formatDayOfMonth(end) + ", " +
                    DateHelper.formatYear(end)
        }


        // The result goes to the inherited calendarTitle holder.
        calendarTitle.value = range
    }
}
