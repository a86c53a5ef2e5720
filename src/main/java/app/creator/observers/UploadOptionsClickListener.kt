/*
 * Closes the upload-options bottom sheet, then hands the click to the activity's static
 * upload-option handler.
 */
package app.creator.observers

import android.view.View
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity

class UploadOptionsClickListener(private val activity: ZSSDKCreatorActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.uploadDocumentOptionsBottomSheet.dismiss()
        ZSSDKCreatorActivity.handleUploadOptionClick(activity)
    }
}
