/*
 * Applies the shared button style to an AlertDialog's positive and negative buttons when the
 * dialog is shown. At that point the button views exist.
 */
package app.ui3

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class DialogButtonStyler(
    private val dialog: AlertDialog,
    private val context: Context,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // Uses the dialog passed to the constructor rather than the listener argument.
        val positiveButton = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        UiUtils.styleButton(positiveButton!!, context)
        val button = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        UiUtils.styleButton(button!!, context)
    }
}
