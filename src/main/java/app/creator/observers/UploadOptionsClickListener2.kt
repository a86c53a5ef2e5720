/*
 * Starts document scanning from the upload options sheet. It closes the sheet, requests the
 * scanner's start intent, and routes success to onGoogleScanSuccess and failure to
 * FailureListener.
 */
package app.creator.observers

import android.view.View
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity

internal class UploadOptionsClickListener2(private val activity: ZSSDKCreatorActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.uploadDocumentOptionsBottomSheet.dismiss()
        activity.documentScanner.getStartScanIntent(activity)
            .addOnSuccessListener(SuccessCallbackAdapter(activity::onGoogleScanSuccess))
            .addOnFailureListener(FailureListener(activity))
    }

}
