/*
 * Sets a new status on a document's stored attachment and resets its progress to zero; nothing
 * happens when no attachment is stored for that id.
 */
package app.signing2

internal class UpdateAttachmentStatus(
    private val repository: SignRepository,
    private val documentId: String,
    private val status: String
) {

    suspend operator fun invoke() {
        val database = repository.inMemoryDatabase
        val attachmentDao = database.getAttachmentDao()
        val attachment = attachmentDao.getById(documentId) ?: return
        attachment.status = status
        attachment.progress = 0
        attachmentDao.insert(attachment)
    }
}
