/*
 * After the dialog is shown, styles its positive and negative buttons with the fragment's
 * activity. requireActivity throws if the fragment is no longer attached.
 */
package app.chart.setup

import android.app.AlertDialog
import android.content.DialogInterface
import app.ui3.UiUtils

class DialogButtonStyler(
    private val dialog: AlertDialog,
    private val fragment: ContractsFragment
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        UiUtils.styleButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), fragment.requireActivity())
        UiUtils.styleButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), fragment.requireActivity())
    }
}
