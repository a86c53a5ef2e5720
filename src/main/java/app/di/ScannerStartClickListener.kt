/*
 * Closes the upload sheet and asks the scanner client for a start intent. On success,
 * TaskSuccessListener passes the sender to IntentSenderLauncher. On failure, TaskFailureListener
 * shows an alert.
 */
package app.di

import android.view.View
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity

internal class ScannerStartClickListener(
    private val activity: ZSSDKAttachmentActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.uploadDocumentOptionsBottomSheet.dismiss()
        val callback = IntentSenderLauncher(activity)
        activity.documentScannerClient
            .getStartScanIntent(activity)
            .addOnSuccessListener(TaskSuccessListener(callback))
            .addOnFailureListener(TaskFailureListener(activity))
    }
}
