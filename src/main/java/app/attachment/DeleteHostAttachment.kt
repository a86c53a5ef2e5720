package app.attachment

import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success

/**
 * Removes an uploaded attachment at the server as the in-person host; the caller supplies the
 * coroutine.
 */
class DeleteHostAttachment(
    private val viewModel: AttachmentUploadViewModel,
    private val attachmentId: String,
    private val attachmentSize: Long,
    private val requestTag: String
) {
    suspend operator fun invoke() = deleteUploadedAttachment(viewModel, attachmentId, requestTag, true)
}

/**
 * On success the stored rows of the attachment go (the screen's list, count and size follow them);
 * the outcome is posted on downloadState under requestTag.
 */
internal suspend fun deleteUploadedAttachment(
    viewModel: AttachmentUploadViewModel,
    attachmentId: String,
    requestTag: String,
    isHost: Boolean
) {
    val repository = viewModel.repository
    val response = repository.deleteUploadedAttachment(
        viewModel.requestId.getOrDefault(""),
        viewModel.organizationId.getOrDefault(""),
        attachmentId,
        isHost
    )
    when (response) {
        is Success<*> -> {
            val dao = repository.inMemoryDatabase.getAttachmentDao()
            dao.getAllAttachments().filter { it.attachmentId == attachmentId }.forEach { dao.deleteById(it.localId) }
            viewModel.downloadState.postValue(NetworkState.success(response.message, requestTag))
        }

        is Failure -> viewModel.downloadState.postValue(NetworkState.error(response.e, requestTag))
    }
}
