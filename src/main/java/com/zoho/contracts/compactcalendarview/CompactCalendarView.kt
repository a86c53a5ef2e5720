package com.zoho.contracts.compactcalendarview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.calendar.CalendarGestureListener
import java.util.Date

/**
 * Month calendar view: draws the shown month with event dots through its controller; a tap selects
 * the day under it (CalendarGestureListener) and is then reported as a click on that day.
 */
class CompactCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    interface DayClickListener {
        fun onDateSelected(date: Date?)

        fun onDateClicked(date: Date?)
    }

    val compactCalendarController = CalendarController(this)
    private val gestureDetector = GestureDetector(context, CalendarGestureListener(this))

    val getCurrentDate: Date?
        get() = compactCalendarController.currentDate

    /** The day the current touch landed on, as CalendarGestureListener reports it; null otherwise. */
    private var tappedDate: Date? = null

    /** Every tap on a day selects it and is then reported as a click on that day. */
    fun setListener(listener: DayClickListener?) {
        compactCalendarController.listener = listener?.let {
            object : DayClickListener {
                override fun onDateSelected(date: Date?) {
                    tappedDate = date
                    it.onDateSelected(date)
                }

                override fun onDateClicked(date: Date?) = it.onDateClicked(date)
            }
        }
    }

    fun setCurrentDate(date: Date) {
        compactCalendarController.setCurrentDate(date)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        compactCalendarController.setSize(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        compactCalendarController.draw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        tappedDate = null
        val handled = gestureDetector.onTouchEvent(event)
        tappedDate?.let { compactCalendarController.listener?.onDateClicked(it) }
        return handled || super.onTouchEvent(event)
    }
}
