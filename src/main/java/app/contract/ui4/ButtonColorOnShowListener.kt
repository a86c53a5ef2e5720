/*
 * Recolors an AlertDialog's positive button when the dialog is shown, taking the color from the
 * adapter's theme context.
 */
package app.contract.ui4

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.core.content.ContextCompat

class ButtonColorOnShowListener(val dialog: AlertDialog, val adapter: NegotiatorAdapter) :
        DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        val btn: TextView? = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // getButton may return null, so the safe call skips recoloring; a null adapter.theme
        // throws at the !! instead.
        btn?.setTextColor(ContextCompat.getColor(adapter.theme!!, R.color.dark_sky_blue))
    }
}
