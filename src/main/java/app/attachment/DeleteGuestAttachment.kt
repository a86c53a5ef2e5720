package app.attachment

/**
 * Removes an uploaded attachment at the server as the guest signer; the caller supplies the
 * coroutine.
 */
class DeleteGuestAttachment(
    private val viewModel: AttachmentUploadViewModel,
    private val attachmentId: String,
    private val attachmentSize: Long,
    private val requestTag: String
) {
    suspend operator fun invoke() = deleteUploadedAttachment(viewModel, attachmentId, requestTag, false)
}
