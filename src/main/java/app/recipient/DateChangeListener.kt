/*
 * Copies every date the DatePicker reports into the sheet's selectedCalendar, passing year, month
 * and day unchanged.
 */
package app.recipient

import android.widget.DatePicker

class DateChangeListener(private val fragment: ValidityBottomSheet) : DatePicker.OnDateChangedListener {
    override fun onDateChanged(view: DatePicker?, year: Int, month: Int, day: Int) {
        fragment.selectedCalendar[year, month] = day
    }
}
