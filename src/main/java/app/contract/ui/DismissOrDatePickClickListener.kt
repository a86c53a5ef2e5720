/*
 * Handles taps for two sheets by mode. Mode 0 clears negotiateVisible on a ConfirmDialogFragment2
 * and closes it. Any other mode moves a ValidityBottomSheet's shortcutCalendar to the last day of
 * the following month and passes that time in milliseconds to notifySelection.
 */
package app.contract.ui

import android.view.View
import app.recipient.ValidityBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.sign.sdk.extension.formatDate
import java.util.Calendar

// mode 0 closes a ConfirmDialogFragment2, any other mode picks the end of next month in a ValidityBottomSheet
internal class DismissOrDatePickClickListener(
    private val fragment: BottomSheetDialogFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val confirmDialog = fragment as ConfirmDialogFragment2
                confirmDialog.viewModel.negotiateVisible.value = false
                confirmDialog.dismiss()
            }
            else -> {
                val validitySheet = fragment as ValidityBottomSheet
                var time: Long
                val currentMonth = validitySheet.shortcutCalendar

                // Calendar.add clamps the day, so Jan 31 plus one month gives Feb 28 (29 in a leap
                // year). The next line then sets the month's last day, so the result is month end
                // whatever day it started from.
                currentMonth.add(Calendar.MONTH, 1)
                currentMonth.set(Calendar.DAY_OF_MONTH, currentMonth.getActualMaximum(Calendar.DAY_OF_MONTH))
                time = currentMonth.timeInMillis
                val dueMonth = currentMonth.getTime().formatDate("MMM dd, yyyy")
                validitySheet.notifySelection(time)
            }
        }

    }
}
