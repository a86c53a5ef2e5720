/*
 * Handles a permission request result for downloading an attachment. A grant downloads the
 * attachment the view model holds, and does nothing if none is set. A denial shows the
 * permission-denied toast.
 */
package app.di

import androidx.activity.result.ActivityResultCallback
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity
import com.zoho.sign.sdk.extension.showCustomToast

internal class DomainAttachmentPermissionCallback(private val activity: ZSSDKAttachmentActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (granted) {
            activity.viewModel.attachment?.let { activity.downloadAttachment(it) }
        } else {
            showCustomToast(activity, activity.getString(R.string.sign_toast_file_permission_denied))
        }
    }
}
