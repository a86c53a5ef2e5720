/*
 * Turns taps on a compact calendar grid into date selections. A single tap that arrives after the
 * month scroll has settled is mapped to a grid cell, turned into a day of the shown month, stored
 * in the controller's selected calendar and reported to its listener. Flings are consumed without
 * action and scrolls are left unhandled.
 */
package app.calendar

import android.view.GestureDetector
import android.view.MotionEvent
import com.zoho.contracts.compactcalendarview.CalendarController
import com.zoho.contracts.compactcalendarview.CompactCalendarView
import java.util.Calendar

class CalendarGestureListener(private val calendarView: CompactCalendarView) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(
        event1: MotionEvent?,
        event2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return true // We handled the event
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false // We didnt handle the event
    }

    override fun onLongPress(event: MotionEvent) {
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        calendarView.compactCalendarController.let {
            val offset = it.scrollOffset
            val scrolledX = Math.abs(offset.x)
            // The scroll counts as settled when the offset is within 5 px of width times months
            // scrolled; with width 1080 and one month scrolled, offsets from 1075 to 1085 pass.
            val expectedScroll = Math.abs(it.width * it.monthsScrolled)
            val tolerance = 5
            // Only react to taps once the month scroll has settled
            if (!(scrolledX < expectedScroll - tolerance) && !(scrolledX > expectedScroll + tolerance)) {
                val x = event.x + it.horizontalOffset - it.leftPadding - it.leftMargin
                val row = Math.round((x) / it.cellWidth)
                val col = Math.round((event.y - it.topPadding) / it.cellHeight) - 1
                // Resets monthStartCalendar to the first day of the shown month; the sign of the
                // scroll count is flipped in right-to-left layouts.
                CalendarController.setToMonthStart(it.monthStartCalendar, it.currentCalendar, (if (it.isRtl) it.monthsScrolled else -it.monthsScrolled), 0)
                val lastDay = it.getFirstDayOffset(it.monthStartCalendar)
                // This is a zero-based day index: col 1, row 3 and a first-day offset of 2 give 7
                // - 2 + 3 = 8, the ninth day. RTL mirrors the column as 6 - row.
                val newDate = col * 7 - lastDay + if (it.isRtl) 6 - row else row
                if (newDate < it.monthStartCalendar!!.getActualMaximum(Calendar.DATE) && newDate >= 0) {
                    it.monthStartCalendar!!.add(Calendar.DATE, newDate)
                    it.selectedCalendar!!.timeInMillis = it.monthStartCalendar!!.timeInMillis
                    val dateClicked = it.selectedCalendar!!.time
                    it.listener?.onDateSelected(dateClicked)
                }
            }
        }
        // The redraw runs even when the tap was ignored.
        calendarView.invalidate()
        return super.onSingleTapUp(event)
    }
}
