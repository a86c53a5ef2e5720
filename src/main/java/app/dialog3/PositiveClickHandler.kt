/*
 * When the dialog listener reports a positive click, passes an empty string and a ConflictError to
 * the client callback. Otherwise it does nothing.
 */
package app.dialog3

import com.zoho.sign.sdk.util.DialogListener

class PositiveClickHandler(
    private val fragment: CreateOrgFragment,
) : (DialogListener) -> Unit {
    override fun invoke(listener: DialogListener) {
        if (listener.isPositiveClicked) {
            fragment.signUtils.clientCallback.onResult("", ConflictError())
        }
    }
}
