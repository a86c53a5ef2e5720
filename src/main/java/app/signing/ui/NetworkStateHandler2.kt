/*
 * Turns NetworkState updates into UI on an ActionFragment. Loading shows a progress dialog.
 * Success dismisses that dialog, reports the message to callback and closes the fragment. Failure
 * either forwards the exception or asks for a password.
 */
package app.signing.ui

import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.util.sdkUtil

class NetworkStateHandler2(
    private val fragment: ActionFragment
) : (NetworkState) -> Unit {
    override fun invoke(it: NetworkState): Unit = with(fragment) {
        when (it.status) {
            NetworkStatus.LOADING -> {
                sdkUtil.showProgressDialog(childFragmentManager, it.message)
            }
            NetworkStatus.SUCCESS -> {
                sdkUtil.dismissProgressDialog(childFragmentManager)
                callback?.onSuccess(it.message)
                dismiss()
            }
            NetworkStatus.FAILED -> {
                sdkUtil.dismissProgressDialog(childFragmentManager)
                // Only error codes 4018 and 4024 lead to the password dialog: 4024 uses the
                // exception's message as the input title and 4018 leaves it empty. Any other code
                // goes to onFailure and returns before a dialog is built.
                val message = if (it.signSDKException.errorCode == 4018 || it.signSDKException.errorCode == 4024) {
                    if (it.signSDKException.errorCode == 4024) it.signSDKException.getErrorMessage() else ""
                } else {
                    callback?.onFailure(it.signSDKException)
                    return@with
                }
                // The tag lookup keeps repeated failures from stacking a second password dialog on
                // one already showing.
                if (childFragmentManager.findFragmentByTag("editTextAlertDialog") == null) {
                    sdkUtil.createInputDialog(
                        getString(R.string.zs_password_dialog_message),
                        getString(R.string.zs_text_next),
                        "",
                        false,
                        positiveButtonAction = null,
                        inputTitle = message
                    ).show(childFragmentManager,"editTextAlertDialog")
                }
            }
            else -> {}
        }
    }
}
