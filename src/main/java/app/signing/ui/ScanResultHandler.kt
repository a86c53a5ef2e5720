/*
 * Depending on how it is called, either takes a scanned PDF into ActionFragment as an activity
 * result callback or encodes a value with an Rgb color space as a function.
 */
package app.signing.ui

import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult

// Serves two roles; `target` holds the object the active role works on.
class ScanResultHandler(
    private val target: Any
) : androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, (Double) -> Double {
    override fun onActivityResult(value: androidx.activity.result.ActivityResult) {
        val result = value
        val owner = target as ActionFragment
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            // A non-OK result, missing data or a scan without a PDF does nothing.
            val scanResult = result.data?.getParcelableExtra<GmsDocumentScanningResult>("extra_scanning_result")
            scanResult?.pdf?.let {
                owner.viewModel.fileUri = it.uri
                owner.viewModel.fileUri?.path
                owner.processSelectedFile()
            }
        }
    }

    override fun invoke(value: Double): Double {
        val state = target as androidx.compose.ui.graphics.colorspace.Rgb
        // The encoded value is clamped to component 0's range, so 1.2 becomes 1.0 when that range
        // is 0 to 1.
        return state.oetf(value).coerceIn(state.getMinValue(0).toDouble(), state.getMaxValue(0).toDouble())
    }
}
