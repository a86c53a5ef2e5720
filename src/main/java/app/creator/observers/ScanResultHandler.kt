/*
 * Takes a successful scanner result, writes its PDF into the cache directory under a timestamped
 * name and reports the outcome to a ScanResultCallback. A result that is not RESULT_OK, or that
 * carries no PDF, is ignored without any callback.
 */
package app.creator.observers

import android.app.Activity
import android.content.ContentResolver
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.zoho.sign.sdk.creator.ScanResultCallback
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.extension.getCacheDirectory
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Handles scanner result activity callback.
 * Processes scanned PDF and copies to cache directory.
 */
class ScanResultHandler(
    private val activity: ZSSDKCreatorActivity
) : ActivityResultCallback<ActivityResult> {
    
    override fun onActivityResult(scanResult: ActivityResult) {
        if (scanResult.resultCode == Activity.RESULT_OK) {
            val resultIntent = scanResult.data?.getParcelableExtra<GmsDocumentScanningResult>("extra_scanning_result")
            resultIntent?.pdf?.let { pdf ->
                // Generate unique PDF name with timestamp
                val pdfName = activity.signUtils.appName
                val scanDir = activity.getCacheDirectory()
                // The file name is appName, an underscore, the time in
                // day_month_year_hour_minute_second form and then .pdf; the English locale keeps
                // the digits ASCII on every device.
                val dateFormat = SimpleDateFormat("dd_MM_yyyy_HH_mm_ss", Locale.ENGLISH)
                val formattedDate = dateFormat.format(Date())
                val scanFile = File(scanDir, pdfName + "_" + formattedDate + ".pdf")
                
                // Copy scanned PDF to app's cache directory
                val resolver: ContentResolver = activity.contentResolver
                val callback = ScanResultCallback(activity, scanFile, pdf)
                
                // The output file is created before the source is opened, so it exists even when
                // the copy fails.
                FileOutputStream(scanFile).use { outputStream ->
                    resolver.openInputStream(pdf.uri).use {
                        // copyTo returns the number of bytes copied, so -1 appears only when
                        // openInputStream gave null; an empty source copies 0 bytes and still
                        // counts as success. The callback runs inside both use blocks, before the
                        // streams are closed.
                        val bytesCopied = it?.copyTo(outputStream) ?: -1L
                        if (bytesCopied != -1L) {
                            callback.invoke("success")
                        } else {
                            callback.invoke("failure")
                        }
                    }
                }
            }
        }
    }
}
