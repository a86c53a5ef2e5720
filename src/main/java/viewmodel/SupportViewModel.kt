package viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel

/**
 * The support form's attachments: the files the user picked, kept across configuration changes.
 */
class SupportViewModel : ViewModel() {

    val attachments = ArrayList<Uri>()

    /** A new pick replaces the earlier one. */
    fun updateUrisState(uris: List<Uri>) {
        attachments.clear()
        attachments.addAll(uris)
    }

    fun removeAttachment(index: Int) {
        attachments.removeAt(index)
    }

    fun items(): List<Uri> = attachments
}
