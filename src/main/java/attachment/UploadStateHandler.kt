package attachment

import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.showCustomToastFromResource
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus

/**
 * Tells the user why an attachment upload failed; the row itself already shows the failure from
 * the stored status.
 */
class UploadStateHandler(
    private val activity: ZSSDKAttachmentActivity
) : (NetworkState) -> Unit {

    override fun invoke(state: NetworkState) {
        when (state.status) {
            NetworkStatus.FAILED -> showCustomToast(activity, state.signSDKException.getErrorMessage())
            NetworkStatus.NO_INTERNET -> activity.showCustomToastFromResource()
            else -> {}
        }
    }
}
