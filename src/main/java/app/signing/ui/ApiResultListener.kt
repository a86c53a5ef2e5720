/*
 * Reacts to a Boolean activity result: true makes the owning fragment load device contacts, and
 * false shows the permission-denied message as a toast.
 */
package app.signing.ui

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.util.SignUtils2
import androidx.activity.result.ActivityResultCallback

class ApiResultListener(
    private val owner: AssignFragment
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        // A null or non-Boolean result makes this cast throw.
        val isSuccess = result as Boolean
        SignUtils2.getInstance()
        if (isSuccess) {
            owner.loadDeviceContacts()
        } else {
            showCustomToast(
                owner.requireContext(), owner.getString(R.string.permission_denied_msg)
            )
        }
    }
}
