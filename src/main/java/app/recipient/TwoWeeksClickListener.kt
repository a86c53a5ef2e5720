/*
 * Handles the sheet's two-week shortcut: it adds 14 days to the shared end-of-day calendar, so the
 * time stays 23:59:59.999, then passes its millis to notifySelection, which also dismisses the
 * sheet.
 */
package app.recipient

import android.view.View
import com.zoho.sign.sdk.extension.formatDate
import java.util.Calendar

// Moves the validity date two weeks ahead
class TwoWeeksClickListener(
    private val fragment: ValidityBottomSheet,
) : android.view.View.OnClickListener {
    override fun onClick(view: View) {
        val calendar = fragment.shortcutCalendar
        calendar.add(Calendar.DAY_OF_YEAR, 14)
        val millis = calendar.timeInMillis
        val displayDate = formatDate(calendar.time, "MMM dd, yyyy")
        fragment.notifySelection(Pair(millis, displayDate).first)
    }
}
