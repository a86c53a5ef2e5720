package com.zoho.sign.sdk.creator

import android.net.Uri
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import java.io.File

/**
 * Callback that opens the local file on "success", otherwise the scanner's PDF.
 */
class ScanResultCallback(
    private val activity: ZSSDKCreatorActivity,
    private val file: File,
    private val pdf: GmsDocumentScanningResult.Pdf
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Only the exact string "success" uses the local file. Any other result falls back to the
        // scanner's PDF uri.
        if(it == "success") {
            activity.onScannedDocument(Uri.fromFile(file))
        } else {
            activity.onScannedDocument(pdf.uri)
        }
    }
}
