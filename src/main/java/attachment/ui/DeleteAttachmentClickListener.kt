/*
 * Handles a tap on an attachment's badge. For a host row it hands the attachment to the activity
 * for download. For other rows it picks an action from the upload status. Statuses that are still
 * local, failed, retried or uploading run DeleteAttachment on the view model's scope, and an
 * in-flight upload is cancelled first. Any other status publishes a loading state to the view
 * model's downloadState. It then runs DeleteHostAttachment or DeleteGuestAttachment, chosen by
 * viewModel.isFetching. The same tag string goes into both the loading state and the delete call.
 */
package attachment.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.attachment.DeleteAttachment
import app.attachment.DeleteGuestAttachment
import app.attachment.DeleteHostAttachment
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.network.NetworkState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteAttachmentClickListener(
    val host: AttachmentViewHolder,
    val attachmentModel: DomainAttachmentModel
) : View.OnClickListener {

    /**
     * isHost is checked first, so for host rows the status is never examined.
     */
    override fun onClick(view: View) {
        val attachmentActivity = host.activity
        val item = attachmentModel
        if (host.isHost) {
            attachmentActivity?.downloadAttachment(item)
        } else {
            attachmentActivity?.let {
                when (item.status) {
                    DocumentUploadStatus.NEW.status, DocumentUploadStatus.FAILURE.status -> {
                        val viewModel = it.viewModel
                        // Each delete runs on the IO dispatcher inside viewModelScope. Its
                        // lifetime is therefore tied to the view model, not to this row's view.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            DeleteAttachment(viewModel, item.attachmentId)()
                            }
                    }

                    DocumentUploadStatus.RETRY.status, DocumentUploadStatus.PROTECTED_FILE_FAILURE.status -> {
                        val viewModel = it.viewModel
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            DeleteAttachment(viewModel, item.attachmentId)()
                            }
                    }

                    DocumentUploadStatus.SINGLE_FILE_SIZE_EXCEEDS_FAILURE.status -> {
                        val viewModel = it.viewModel
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            DeleteAttachment(viewModel, item.attachmentId)()
                            }
                    }

                    DocumentUploadStatus.UPLOADING.status -> {
                        // The upload job is cancelled before the delete is launched, so the
                        // in-flight upload is stopped first. If uploadJob is null, nothing is
                        // cancelled.
                        it.viewModel.uploadJob?.cancel()
                        val viewModel = it.viewModel
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            DeleteAttachment(viewModel, item.attachmentId)()
                            }
                    }

                    else -> {
                        if (it.viewModel.isFetching) {
                            // On the isFetching path the delete also needs a non-empty user zuid.
                            // With an empty zuid the click does nothing at all, not even setting a
                            // loading state.
                            if (it.helper.getUserZuid().isNotEmpty()) {
                                val viewModel = it.viewModel
                                val attachmentSize = item.attachmentSize
                                val attachmentId = item.attachmentId
                                val loadingMessage = viewModel.settings.getResourceString(2131953708)
                                // The loading state is set on the calling thread before the IO
                                // coroutine starts. The tag passed here matches the one given to
                                // DeleteHostAttachment.
                                viewModel.downloadState.value = NetworkState.loading(loadingMessage, "delete_host_attachment")
                                viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    DeleteHostAttachment(viewModel, attachmentId, attachmentSize, "delete_host_attachment")()
                                }
                            }
                        } else {
                            val viewModel = it.viewModel
                            val attachmentSize = item.attachmentSize
                            val attachmentId = item.attachmentId
                            val loadingMessage = viewModel.settings.getResourceString(2131953708)
                            // The guest path runs whenever isFetching is false, with no zuid
                            // check.
                            viewModel.downloadState.value = NetworkState.loading(loadingMessage, "delete_guest_attachment")
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                DeleteGuestAttachment(viewModel, attachmentId, attachmentSize, "delete_guest_attachment")()
                            }
                        }

                    }
                }
            }
        }
    }
}
