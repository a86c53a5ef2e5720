/*
 * Reacts to the camera permission request: a grant opens the document scanner, and a denial shows
 * a toast saying the camera permission is required.
 */
package app.creator.observers

import androidx.activity.result.ActivityResultCallback
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.extension.showCustomToast

/**
 * Handles camera permission result.
 * Starts scanner if granted, shows toast if denied.
 */
class PermissionResultHandler(
    private val activity: ZSSDKCreatorActivity
) : ActivityResultCallback<Boolean> {
    
    override fun onActivityResult(result: Boolean) {
        if (result) {
            // The scanner is started only after the grant arrives in this callback.
            ZSSDKCreatorActivity.startScanner(activity)
        } else {
            val errorMessage = activity.getString(R.string.zssdk_camera_permission_required_msg)
            showCustomToast(activity, errorMessage)
        }
    }
}
