/*
 * Takes the scanner's activity result and, on success, passes the scanned PDF's URI to the
 * activity in the same way as a picked file.
 */
package app.di

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity

internal class ScanResultCallback(private val activity: ZSSDKAttachmentActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            // A cancelled result, a missing extra or a scan without a PDF adds nothing.
            val scanningResult = result.data?.getParcelableExtra<GmsDocumentScanningResult>("extra_scanning_result")
            scanningResult?.pdf?.let { pdf -> activity.handlePickedFile(pdf.uri) }
        }
    }
}
