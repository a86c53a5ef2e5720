package app.sheets

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Base of the contract detail's no-workflow sheet (ReportDialog): a bottom sheet over the detail screen. */
open class DownloadHelper : BottomSheetDialogFragment()

/** The no-workflow sheet's key listener: back closes the sheet. */
class ApprovalFragment(val sheet: ReportDialog) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event?.action == KeyEvent.ACTION_UP) sheet.dismiss()
        return true
    }
}

/** The no-workflow sheet's cancel (its firstLabel): closes the sheet and leaves the contract as it is. */
class HiltEntryPoint(val sheet: ReportDialog) : View.OnClickListener {
    override fun onClick(view: View?) = sheet.dismiss()
}
