package app.contract.ui

import android.view.View
import app.recipient.ValidityBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * kind selects the target's type: 0 expects ConfirmDialogFragment2, and any other value expects
 * ValidityBottomSheet. A mismatched target throws ClassCastException.
 */
class ClickDispatcher(
    val target: BottomSheetDialogFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val dialog = target as ConfirmDialogFragment2
                dialog.dismiss()
            }
            else -> {
                val sheet = target as ValidityBottomSheet
                // Passes the selected date as epoch milliseconds.
                sheet.notifySelection(sheet.selectedCalendar.timeInMillis)
            }
        }
    }
}
