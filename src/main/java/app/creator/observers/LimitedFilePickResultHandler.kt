/*
 * Works like the plain picker handler but refuses any pick that would push the document count past
 * 40, showing the maximum-upload message instead. The check covers the whole selection before
 * anything is added, so a pick that is too large adds nothing at all rather than a partial batch.
 */
package app.creator.observers

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity

/**
 * Handles file picker result with 40-document limit enforcement.
 * Validates document count before adding to ensure limit is respected.
 */
class LimitedFilePickResultHandler(
    private val activity: ZSSDKCreatorActivity
) : ActivityResultCallback<ActivityResult> {
    
    override fun onActivityResult(uriList: ActivityResult) {
        if (uriList.resultCode == Activity.RESULT_OK) {
            val intent = uriList.data
            val clipData = intent?.clipData
            
            // With 38 documents already present, picking 3 gives 41, which is over 40, so all
            // three are rejected; picking 2 gives exactly 40 and is accepted.
            if (clipData != null) {
                // Multiple documents selected
                if (clipData.itemCount + activity.uploadState.documentCount > 40) {
                    val errorMessage = activity.getString(R.string.zssdk_maximum_document_upload_message)
                    activity.showMessage(errorMessage)
                    return
                }
                
                for (index in 0 until clipData.itemCount) {
                    val uri = clipData.getItemAt(index).uri
                    activity.addDocument(uri, activity.uploadState.documentCount + index)
                }
            } else {
                // Single document selected
                if (activity.uploadState.documentCount + 1 > 40) {
                    // Reached when 40 documents are already present; the message is shown even if
                    // the intent carries no data URI.
                    val errorMessage = activity.getString(R.string.zssdk_maximum_document_upload_message)
                    activity.showMessage(errorMessage)
                    return
                }
                
                intent?.data?.let { uri ->
                    activity.addDocument(uri, activity.uploadState.documentCount)
                }
            }
        }
    }
}
