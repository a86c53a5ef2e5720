package viewmodel

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.zoho.settings.supportpage.ui.ListUpdateAction

/**
 * The support form's attachments: the files the user picked, kept across configuration changes.
 * The list is compose state, so the form's attachment rows follow each change.
 */
class SupportViewModel : ViewModel() {

    var items by mutableStateOf<List<Uri>>(emptyList())
        private set

    val attachments: List<Uri> get() = items

    /** A new pick replaces the earlier one. */
    fun updateUrisState(uris: List<Uri>) {
        items = uris.toList()
    }

    /** Drops the file at index (ListUpdateAction: a copy without it becomes the list). */
    fun removeAttachment(index: Int) {
        ListUpdateAction(this, index).invoke()
    }

    fun items(): List<Uri> = items
}
