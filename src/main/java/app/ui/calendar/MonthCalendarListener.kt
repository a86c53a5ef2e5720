/*
 * Calendar view model that steps through whole months. Going forward or back moves startDate to
 * the first day of the next or previous month, and endDate to the end of that new month. It then
 * updates the title and loads events for the range. startDate must hold a string that Date(String)
 * can parse before any method runs.
 */
package app.ui.calendar

import app.calendar.DateHelper
import app.dashboard.CalendarDetailViewModel2
import com.zoho.contracts.compactcalendarview.CompactCalendarView
import java.util.Date
import service.api.SettingsApi

class MonthCalendarListener(settingsApi: SettingsApi) : CalendarDetailViewModel2(settingsApi) {
    // Month-specific state
    @JvmField
    var startDate: String? = null
    @JvmField
    var endDate: String? = null
    
    override fun switchCalendarMode(calendarView: CompactCalendarView?) {
        startDate = DateHelper.formatNextMonthStart(Date(startDate))
        // Uses the startDate just assigned, so the end falls in the new month and not the old one.
        endDate = DateHelper.formatMonthEnd(Date(startDate))
        updateTitle()
        loadEventsSafely(startDate, endDate)
    }
    
    override fun switchCalendarModeBack(calendarView: CompactCalendarView?) {
        startDate = DateHelper.formatPreviousMonthStart(Date(startDate))
        // Here too the end is taken from the new start.
        endDate = DateHelper.formatMonthEnd(Date(startDate))
        updateTitle()
        loadEventsSafely(startDate, endDate)
    }


    override fun loadEventsForCurrentMonth(calendarView: CompactCalendarView) {
        loadEventsSafely(startDate, endDate)
    }
    
    override fun updateMonthTitles(calendarView: CompactCalendarView?) {
        updateTitle()
    }
    
    /**
     * Only startDate feeds the title; endDate is not used.
     */
    fun updateTitle() {
        val formatRelativeDate = DateHelper.formatRelativeDate(Date(startDate))
        calendarTitle.value = formatRelativeDate
    }
}
