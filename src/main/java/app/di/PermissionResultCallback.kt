/*
 * Handles a permission request result for files. A grant opens the document picker straight away.
 * A denial shows the permission-denied toast instead, so no picker appears.
 */
package app.di

import androidx.activity.result.ActivityResultCallback
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity
import com.zoho.sign.sdk.extension.showCustomToast

internal class PermissionResultCallback(private val activity: ZSSDKAttachmentActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (granted) {
            ZSSDKAttachmentActivity.launchDocumentPicker(activity)
        } else {
            showCustomToast(activity, activity.getString(R.string.sign_toast_file_permission_denied))
        }
    }
}
