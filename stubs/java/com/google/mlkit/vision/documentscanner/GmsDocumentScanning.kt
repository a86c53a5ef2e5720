// Stand-in for the ML Kit document scanner (com.google.android.gms:play-services-mlkit-document-scanner,
// not served by Maven Central). The scanning screen itself lives in Google Play services; without
// it, as on a device that lacks the scanner module, starting a scan fails with an exception the
// caller reports. Only the members the attachment screen calls.
package com.google.mlkit.vision.documentscanner

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GmsDocumentScannerOptions private constructor(val resultFormats: IntArray, val scannerMode: Int) {

    class Builder {
        private var resultFormats = intArrayOf(RESULT_FORMAT_JPEG)
        private var scannerMode = SCANNER_MODE_FULL

        fun setResultFormats(format: Int, vararg more: Int): Builder = apply { resultFormats = intArrayOf(format, *more) }

        fun setScannerMode(mode: Int): Builder = apply { scannerMode = mode }

        fun build() = GmsDocumentScannerOptions(resultFormats, scannerMode)
    }

    companion object {
        const val RESULT_FORMAT_JPEG = 101
        const val RESULT_FORMAT_PDF = 102
        const val SCANNER_MODE_FULL = 1
    }
}

class GmsDocumentScanner internal constructor(val options: GmsDocumentScannerOptions) {

    /** The scanner screen comes from Play services, which this build has not; the task fails. */
    fun getStartScanIntent(activity: Activity): Task<IntentSender> =
        Tasks.forException(IllegalStateException("The document scanner is not available on this device"))
}

object GmsDocumentScanning {
    @JvmStatic
    fun getClient(options: GmsDocumentScannerOptions) = GmsDocumentScanner(options)
}

/** What a finished scan hands back in its result Intent: the PDF written, if one was asked for. */
class GmsDocumentScanningResult(val pdf: Pdf?) : Parcelable {

    class Pdf(val uri: Uri, val pageCount: Int)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(pdf?.uri, flags)
        dest.writeInt(pdf?.pageCount ?: 0)
    }

    companion object CREATOR : Parcelable.Creator<GmsDocumentScanningResult> {
        override fun createFromParcel(source: Parcel): GmsDocumentScanningResult {
            @Suppress("DEPRECATION")
            val uri = source.readParcelable<Uri>(Uri::class.java.classLoader)
            val pages = source.readInt()
            return GmsDocumentScanningResult(uri?.let { Pdf(it, pages) })
        }

        override fun newArray(size: Int) = arrayOfNulls<GmsDocumentScanningResult>(size)

        /** The scan a finished scanner screen put in its result Intent, if it holds one. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromActivityResultIntent(intent: Intent?): GmsDocumentScanningResult? =
            intent?.getParcelableExtra("extra_scanning_result")
    }
}
