/*
 * Handles the sheet's end-of-month shortcut by moving the shared end-of-day calendar in place and
 * passing its millis to notifySelection, which also closes the sheet.
 */
package app.recipient

import android.view.View
import com.zoho.sign.sdk.extension.formatDate
import java.util.Calendar

// Moves the validity date to the last day of the current month
class EndOfMonthClickListener(
    private val fragment: ValidityBottomSheet,
) : android.view.View.OnClickListener {
    override fun onClick(view: View) {
        val calendar = fragment.shortcutCalendar
        // Example: in a 30-day month the 12th becomes the 30th, and the 23:59:59.999 time already
        // on shortcutCalendar is kept.
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        calendar.set(Calendar.DAY_OF_MONTH, maxDay)
        val millis = calendar.timeInMillis
        val displayDate = formatDate(calendar.time, "MMM dd, yyyy")
        fragment.notifySelection(Pair(millis, displayDate).first)
    }
}
