/*
 * Handles the Boolean result of an activity-result request. True hands control to the creator
 * activity's onPermissionGranted, and false shows a toast with the data-center message instead.
 */
package app.creator.observers

import androidx.activity.result.ActivityResultCallback
import app.senzippy.R
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.extension.showCustomToast

class BooleanResultListener(private val activity: ZSSDKCreatorActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            activity.onPermissionGranted()
        } else {
            showCustomToast(activity, activity.getString(R.string.zs_creator_remove_your_data_from_commercial_data_center_toast))
        }
    }
}
