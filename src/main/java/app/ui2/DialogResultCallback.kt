/*
 * Runs onPositive when the dialog reports a positive click and onNegative otherwise, skipping
 * whichever action is null.
 */
package app.ui2

import com.zoho.sign.sdk.util.DialogListener

class DialogResultCallback(val onPositive:(() -> Unit)?, val onNegative:(() -> Unit)?) : (DialogListener) -> Unit {
    override fun invoke(listener: DialogListener) {
        if (listener.isPositiveClicked) {
            onPositive?.invoke()
        } else {
            onNegative?.invoke()
        }
    }
}
