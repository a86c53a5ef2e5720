package appupdate

import android.content.DialogInterface

/** The "version no longer supported" alert cancelled (back, a tap outside): kept away as its ignore is. */
class NonSupportedAlertCancelListener(private val alertData: AppUpdateAlertData) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        NonSupportedAlertIgnoreListener(alertData).onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
    }
}
