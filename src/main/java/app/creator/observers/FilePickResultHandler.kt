/*
 * Receives the document picker's result and hands each chosen URI to the activity's addDocument
 * along with a list position. A multi-selection arrives as ClipData and is walked item by item;
 * otherwise the single URI in the intent's data is used. A cancelled or failed pick adds nothing.
 */
package app.creator.observers

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity

/**
 * Handles file picker result for multiple document upload.
 * Processes single or multiple document URIs from picker.
 */
class FilePickResultHandler(
    private val activity: ZSSDKCreatorActivity
) : ActivityResultCallback<ActivityResult> {
    
    override fun onActivityResult(uriList: ActivityResult) {
        if (uriList.resultCode == Activity.RESULT_OK) {
            val intent = uriList.data
            val clipData = intent?.clipData
            
            // ClipData takes precedence, so the intent's data URI is ignored whenever ClipData is
            // present.
            if (clipData != null) {
                // Multiple documents selected
                for (index in 0 until clipData.itemCount) {
                    val uri = clipData.getItemAt(index).uri
                    // The position is uploadState.documentCount as read at this moment plus the
                    // item's index in the selection.
                    activity.addDocument(uri, activity.uploadState.documentCount + index)
                }
            } else {
                // Single document selected
                intent?.data?.let { uri ->
                    activity.addDocument(uri, activity.uploadState.documentCount)
                }
            }
        }
    }
}
