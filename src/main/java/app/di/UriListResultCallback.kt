/*
 * Handles a list of picked URIs by clearing the selected-size total and handing each URI to the
 * activity when the five-file limit allows.
 */
package app.di

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity
import com.zoho.sign.sdk.extension.showCustomToast

internal class UriListResultCallback(private val activity: ZSSDKAttachmentActivity) : ActivityResultCallback<List<Uri>> {
    override fun onActivityResult(result: List<Uri>) {
        activity.totalSelectedSizeMb = 0f
        // The list plus pending files must total at most five. For example, 4 picked with 1
        // pending passes, otherwise no file is added; an empty list adds nothing.
        if (result.size + activity.viewModel.pendingCount <= 5) {
            for (uri in result) activity.handlePickedFile(uri)
        } else {
            showCustomToast(activity, activity.getString(R.string.sign_toast_only_5_files_attached))
        }
    }
}
