package app.editor.listeners

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.showCustomToast
import result.ResultCallback

class BooleanResultCallback(private val activity: ZSSDKEditorActivity):ResultCallback {
    override fun onResult(result: Any?) {
        // The result is whether write permission was granted; the download starts only then,
        // otherwise a toast is shown.
        val isWritePermissionGranted = result as Boolean
        if (isWritePermissionGranted) {
            activity.downloadDocument()
        } else {
            activity.showCustomToast(activity.getString(R.string.zssdk_files_access_permission_denied))
        }
    }
}
