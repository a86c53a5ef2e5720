/*
 * Handles the multi-file picker result and hands each chosen URI to the activity when the pick
 * succeeded and the file limit allows; any other result code is ignored.
 */
package app.di

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity
import com.zoho.sign.sdk.extension.showCustomToast

internal class MultiFileResultCallback(private val activity: ZSSDKAttachmentActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            val data = result.data
            val clip = data?.clipData
            // The running selected-size total is cleared before this batch is handled.
            activity.totalSelectedSizeMb = 0f
            if (clip != null) {
                // The batch plus files already pending must not exceed five. For example, 3 picked
                // with 2 pending makes 5 and passes, while 3 picked with 3 pending rejects the
                // whole batch with a toast.
                if (clip.itemCount + activity.viewModel.pendingCount <= 5) {
                    for (i in 0 until clip.itemCount) activity.handlePickedFile(clip.getItemAt(i).uri)
                } else {
                    showCustomToast(activity, activity.getString(R.string.sign_toast_only_5_files_attached))
                }
            } else if (data != null) {
                data.data?.let { activity.handlePickedFile(it) }
            }
        }
    }
}
