/*
 * Records a new status and error message on a locally tracked upload, found by local id, and
 * resets its progress to zero. A missing record leaves the database untouched.
 */
package app.signing2

internal class UpdateUploadStatus(
    private val repository: SignRepository,
    private val documentId: String,
    private val status: String,
    private val error: String
) {

    suspend operator fun invoke() {
        val database = repository.inMemoryDatabase
        val uploadDocumentDao = database.getUploadDocumentDao()
        val uploadDocument = uploadDocumentDao.getByLocalId(documentId) ?: return
        uploadDocument.status = status
        uploadDocument.progress = 0
        uploadDocument.errorMessage = error
        uploadDocumentDao.upsert(uploadDocument)
    }
}
