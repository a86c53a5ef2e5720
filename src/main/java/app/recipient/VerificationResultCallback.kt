/*
 * Reacts to a Boolean grant result. It first resets SignUtils2.provider, then loads the device
 * contacts when granted or shows a permission-denied toast otherwise.
 */
package app.recipient

import app.result.ResultCallback
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.util.SignUtils2

class VerificationResultCallback(private val fragment: AddRecipientFragment) : ResultCallback<Boolean> {
    override fun onResult(granted: Boolean) {
        SignUtils2.provider.reset()
        if (granted) {
            fragment.loadDeviceContacts()
        } else {
            showCustomToast(fragment.requireContext(), fragment.getString(R.string.zs_contact_permission_denied_msg))
        }
    }
}
