package app.signing

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel

/**
 * State kept in a ViewModel survives configuration changes.
 */
class PageEditorViewModel : ViewModel() {
    var fileName: String? = null
    var signatureBitmap: Bitmap? = null
    val pageIds = arrayListOf<String>()
    var modified = false
    var saving = false
    var signed = false
    var title = ""
    var previewBitmap: Bitmap? = null
}
