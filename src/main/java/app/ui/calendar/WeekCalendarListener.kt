/*
 * Calendar view model whose navigation, as written, moves by whole months. It sets startDate to
 * the next or previous month's start and endDate to that month's end, then refreshes the title and
 * loads events. The title comes from startDate alone, and startDate must be parseable by
 * Date(String) before any method runs.
 */
package app.ui.calendar

import app.calendar.DateHelper
import app.dashboard.CalendarDetailViewModel2
import com.zoho.contracts.compactcalendarview.CompactCalendarView
import java.util.Date
import service.api.SettingsApi

class WeekCalendarListener(settingsApi: SettingsApi) : CalendarDetailViewModel2(settingsApi) {
    @JvmField
    var startDate: String? = null
    @JvmField
    var endDate: String? = null
    
    override fun switchCalendarMode(calendarView: CompactCalendarView?) {
        startDate = DateHelper.formatNextMonthStart(Date(startDate))
        // Reads the startDate just assigned, so the end belongs to the new month.
        endDate = DateHelper.formatMonthEnd(Date(startDate))
        updateTitle()
        loadEventsSafely(startDate, endDate)
    }
    
    override fun switchCalendarModeBack(calendarView: CompactCalendarView?) {
        startDate = DateHelper.formatPreviousMonthStart(Date(startDate))
        // Same order as going forward: the start moves first and the end follows it.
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
     * endDate plays no part in the title.
     */
    fun updateTitle() {
        calendarTitle.value = DateHelper.formatRelativeDate(Date(startDate))
    }
}
