/*
 * When starting a scan fails, prints the stack trace and shows the exception message in a confirm
 * dialog on the owner's child fragment manager.
 */
package app.signing.ui

import com.google.android.gms.tasks.OnFailureListener
import com.zoho.sign.sdk.util.DialogUtils

class ScanFailureHandler(
    private val owner: ActionFragment
) : OnFailureListener {
    override fun onFailure(value: Exception) {
        val exception = value
        exception.printStackTrace()
        DialogUtils.showConfirmDialog(null,
            exception.message.toString(),
            null,
            false,
            null,
            owner.childFragmentManager,
            125
        )
    }
}
