/*
 * Keeps a mutable LogEntry list in a ViewModel, so it survives configuration changes.
 */
package app.feedback.ui

import androidx.lifecycle.ViewModel
import feedback.LogEntry

class AttachmentListViewModel : ViewModel() {

    val attachments = ArrayList<LogEntry>()

}
