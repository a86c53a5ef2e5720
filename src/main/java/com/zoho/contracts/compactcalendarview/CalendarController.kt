/*
 * Holds the month calendar's state (shown month, selected day, cell geometry) and paints the grid
 * for CompactCalendarView. setSize must run before draw, because draw returns early while width is
 * 0; it splits the view into seven equal columns and seven rows, and the first row holds the
 * weekday initials. draw walks the shown month from its 1st and puts day n in cell n-1 plus the
 * first-day offset. It circles the selected day or today and adds up to three dots from
 * eventsContainer. Paging moves currentCalendar to the 1st of the neighbouring month and selects
 * that day.
 */
package com.zoho.contracts.compactcalendarview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import app.calendar.EventsCache
import events.ColoredEvent
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Month-grid state and drawing of CompactCalendarView: the shown month, the selected day, the cell
 * geometry CalendarGestureListener maps taps with, and the events drawn under each day.
 */
class CalendarController(private val calendarView: CompactCalendarView) {
    /**
     * Set by CompactCalendarView.setListener to a wrapping listener;
     * CompactCalendarView.onTouchEvent reads it to report clicks.
     */
    var listener: CompactCalendarView.DayClickListener? = null
    /**
     * draw looks up each day here by the millis of that day's drawn calendar.
     */
    val eventsContainer = EventsCache(Calendar.getInstance())

    /** The shown month; paging moves it one month at a time. */
    val currentCalendar: Calendar = Calendar.getInstance()
    /**
     * Rewritten at the start of every draw to midnight on the 1st of the shown month.
     */
    val monthStartCalendar: Calendar = Calendar.getInstance()
    /**
     * Compared only by year and day of year, so its time of day never matters.
     */
    val selectedCalendar: Calendar = Calendar.getInstance()
    /**
     * Moved one day at a time by draw; private, so only draw changes it.
     */
    private val drawCalendar: Calendar = Calendar.getInstance()

    /** Paging is drawn without a scroll animation, so the shown month is never scrolled away. */
    val scrollOffset = PointF()
    /**
     * Reset to 0 by setCurrentDate.
     */
    var monthsScrolled = 0
    /**
     * This and leftMargin shift every column centre, for the day numbers and the header alike.
     */
    var horizontalOffset = 0f
    var leftMargin = 0f
    var isReversed = false

    var width = 0
    var height = 0
    var cellWidth = 0f
    var cellHeight = 0f
    var leftPadding = 0f
    var topPadding = 0f
    /**
     * Read on each call, so a layout direction change mirrors the columns on the next draw.
     */
    val isRtl: Boolean
        get() = calendarView.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * shortWeekdays is indexed by the Calendar day constants, so SUNDAY + 0..6 yields Sunday to
     * Saturday, and take(1) keeps one letter.
     */
    private val dayNames: Array<String> =
        DateFormatSymbols(Locale.getDefault()).shortWeekdays.let { names ->
            Array(7) { names[Calendar.SUNDAY + it].take(1) }
        }

    /**
     * Example: 700 x 560 gives cells of 100 x 80, paddings of 50 and 40 that put text at cell
     * centres, and a text size of about 26.7.
     */
    fun setSize(w: Int, h: Int) {
        width = w
        height = h
        cellWidth = w / 7f
        // One header row and up to six weeks.
        cellHeight = h / 7f
        leftPadding = cellWidth / 2
        topPadding = cellHeight / 2
        textPaint.textSize = cellHeight / 3
    }

    val currentDate: Date
        get() = currentCalendar.time

    /**
     * Shown and selected days become the same date; draw works from the month start, so the date's
     * time of day does not shift the grid.
     */
    fun setCurrentDate(date: Date) {
        currentCalendar.time = date
        selectedCalendar.time = date
        monthsScrolled = 0
    }

    fun showNextPage() {
        moveMonth(1)
    }

    fun showPreviousPage() {
        moveMonth(-1)
    }

    /**
     * currentCalendar is both source and target; setToMonthStart moves to day 1 before adding, so
     * Jan 31 plus one month lands on Feb 1 00:00 rather than spilling into March.
     */
    private fun moveMonth(months: Int) {
        setToMonthStart(currentCalendar, currentCalendar, months, 0)
        selectedCalendar.time = currentCalendar.time
    }

    /** Days between the first cell of the week row and the 1st of the month in [calendar]. */
    fun getFirstDayOffset(calendar: Calendar?): Int {
        // DAY_OF_WEEK runs 1 (Sunday) to 7, so a month starting on Wednesday (4) gives 3; adding 7
        // before the modulo keeps the result in 0..6. A null calendar throws here.
        val day = calendar!!.get(Calendar.DAY_OF_WEEK)
        return (day - Calendar.SUNDAY + 7) % 7
    }

    fun draw(canvas: Canvas) {
        // Nothing is drawn until setSize has given the view a width.
        if (width == 0) return
        textPaint.color = HEADER_COLOR
        for (column in 0 until 7) {
            drawText(canvas, dayNames[column], column, 0)
        }
        setToMonthStart(monthStartCalendar, currentCalendar, 0, 0)
        val firstDayOffset = getFirstDayOffset(monthStartCalendar)
        val daysInMonth = monthStartCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val today = Calendar.getInstance()
        drawCalendar.time = monthStartCalendar.time
        for (day in 0 until daysInMonth) {
            // Example with offset 3: the 1st is cell 3, column 3, week 1; the 28th is cell 30,
            // column 2, week 5. The +1 skips the header row; offset 6 with 31 days reaches week 6.
            val cell = day + firstDayOffset
            val column = cell % 7
            val week = cell / 7 + 1
            val x = columnCenter(column)
            val y = topPadding + week * cellHeight
            // The selected day's circle takes precedence over today's.
            if (sameDay(drawCalendar, selectedCalendar)) {
                circlePaint.color = SELECTED_COLOR
                canvas.drawCircle(x, y, minOf(cellWidth, cellHeight) / 2.6f, circlePaint)
            } else if (sameDay(drawCalendar, today)) {
                circlePaint.color = TODAY_COLOR
                canvas.drawCircle(x, y, minOf(cellWidth, cellHeight) / 2.6f, circlePaint)
            }
            textPaint.color = DAY_COLOR
            drawText(canvas, (day + 1).toString(), column, week)
            val events = eventsContainer.getEventAt(drawCalendar.timeInMillis)?.events
            if (!events.isNullOrEmpty()) {
                // The dots sit a third of a row below the day number's centre.
                drawEventDots(canvas, events, x, y + cellHeight / 3)
            }
            drawCalendar.add(Calendar.DATE, 1)
        }
    }

    /**
     * Draws at most three dots, centred on x and 3 radii apart: for three dots of radius r the
     * centres are x-3r, x and x+3r.
     */
    private fun drawEventDots(canvas: Canvas, events: List<ColoredEvent>, x: Float, y: Float) {
        val shown = minOf(events.size, 3)
        val radius = cellHeight / 18
        val start = x - (shown - 1) * radius * 1.5f
        for (i in 0 until shown) {
            circlePaint.color = events[i].color
            canvas.drawCircle(start + i * radius * 3, y, radius, circlePaint)
        }
    }

    private fun columnCenter(column: Int): Float {
        // In RTL, column 0 (Sunday) is drawn in the rightmost slot.
        val shownColumn = if (isRtl) 6 - column else column
        // Example with cellWidth 100, padding 50 and no offsets: column 2 is at 250 in LTR and at
        // 450 in RTL.
        return leftPadding + leftMargin - horizontalOffset + shownColumn * cellWidth
    }

    private fun drawText(canvas: Canvas, text: String, column: Int, row: Int) {
        // ascent is negative, so subtracting half of descent plus ascent puts the text's visual
        // middle on the row centre.
        val y = topPadding + row * cellHeight - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, columnCenter(column), y, textPaint)
    }

    private fun sameDay(a: Calendar, b: Calendar): Boolean =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    companion object {
        private const val HEADER_COLOR = 0xFF757575.toInt()
        private const val DAY_COLOR = 0xFF212121.toInt()
        private const val SELECTED_COLOR = 0xFFBBDEFB.toInt()
        private const val TODAY_COLOR = 0xFFE0E0E0.toInt()

        /**
         * Sets [calendar] to midnight on the 1st of the month [monthsOffset] months from
         * [fromCalendar], then moves it [extraMonths] months more.
         */
        @JvmStatic
        fun setToMonthStart(calendar: Calendar?, fromCalendar: Calendar, monthsOffset: Int, extraMonths: Int) {
            // Steps run in this order: copy, day 1, month offset, zero the time, extra months.
            // calendar may be the same object as fromCalendar, as in moveMonth. A null calendar
            // throws.
            calendar!!.timeInMillis = fromCalendar.timeInMillis
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.add(Calendar.MONTH, monthsOffset)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            calendar.add(Calendar.MONTH, extraMonths)
        }
    }
}
