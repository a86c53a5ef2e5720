/*
 * Runs when a dialog is shown: it opens the keyboard on the dialog's single input and puts the
 * cursor at the end of any text already there.
 */
package app.ui.listeners

import android.content.DialogInterface
import app.binding2.SingleInputBinding
import com.zoho.sign.sdk.extension.showKeyboard

internal class FocusOnShowListener(
    private val dialogEditTextLayout: SingleInputBinding,
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        dialogEditTextLayout.input.apply {
            showKeyboard()
            // A null text gives position 0.
            setSelection(text?.length ?: 0)
        }
    }
}
