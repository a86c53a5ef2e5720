/*
 * Dialog button handler that passes the input's current text to an optional callback. A null
 * callback makes the click do nothing here.
 */
package app.ui.listeners

import android.content.DialogInterface
import app.binding2.SingleInputBinding

internal class TextInputClickListener(
    private val callback: ((String) -> Unit)?,
    private val dialogEditTextLayout: SingleInputBinding,
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        callback?.invoke(dialogEditTextLayout.input.text.toString())
    }
}
