package app.signing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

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

    // The credential form's names: the signature and the initial (previewBitmap) it shows and submits.
    var signatureImage: Bitmap? by this::signatureBitmap
    var initialImage: Bitmap? by this::previewBitmap
    var initialBitmap: Bitmap? by this::previewBitmap

    /** The chooser hands the new signature back as image bytes; null or undecodable bytes clear it. */
    fun setSignatureImageBytes(bytes: ByteArray?) {
        signatureBitmap = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    }

    /** As setSignatureImageBytes, for the initial shown in previewBitmap. */
    fun setInitialImageBytes(bytes: ByteArray?) {
        previewBitmap = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    }

    /**
     * The editor creates the sheet's state with its own EditorViewModel at hand, as it does for
     * its other view models; the editor fills this state from it before the sheet opens.
     */
    class Factory(private val dataHolder: EditorViewModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PageEditorViewModel() as T
    }

    // rb: members SubmitClickListener uses
    /** The predefined reason picker shows while saving (CredentialUpdateFragment.onViewCreated). */
    val isReasonListEnabled: Boolean get() = saving

    /** Once signed, only the free-text reason shows, and it must be given. */
    val isReasonRequired: Boolean get() = signed
}
