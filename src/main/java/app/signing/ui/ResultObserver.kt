/*
 * Handles a Boolean activity result for an ActionFragment: true calls its
 * checkWritePermissionAndStart, and false shows a permission-required toast through the fragment's
 * context.
 */
package app.signing.ui

import com.zoho.sign.sdk.extension.showCustomToast

internal class ResultObserver(private val fragment: ActionFragment) : androidx.activity.result.ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        if (result) {
            fragment.checkWritePermissionAndStart()
        } else {
            showCustomToast(fragment.requireContext(), fragment.getString(R.string.zs_permission_required_message))
        }
    }
}
