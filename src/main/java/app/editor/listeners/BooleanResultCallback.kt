/*
 * Receives the outcome of a permission request for the editor: when it is granted the document
 * download starts, otherwise a denial toast is shown.
 */
package app.editor.listeners

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.showCustomToast
import androidx.activity.result.ActivityResultCallback

class BooleanResultCallback(private val activity: ZSSDKEditorActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        val isWritePermissionGranted = result
        if (isWritePermissionGranted) {
            activity.downloadDocument()
        } else {
            showCustomToast(activity, activity.getString(R.string.zssdk_files_access_permission_denied))
        }
    }
}
