/*
 * Copies a finished upload's server result onto the upload record kept in the in-memory database.
 * The record is found by its local id, and nothing happens if none exists. Server fields overwrite
 * the local ones, the replacing-document link is cleared, and the record is written back with
 * upsert.
 */
package app.signing2

import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel

internal class SaveUploadDocument(
    private val repository: SignRepository,
    private val documentId: String,
    private val uploadModel: DomainUploadDocumentModel
) {

    suspend operator fun invoke() {
        val database = repository.inMemoryDatabase
        val uploadDocumentDao = database.getUploadDocumentDao()
        val uploadDocument = uploadDocumentDao.getByLocalId(documentId) ?: return
        // The replaced document's status is looked up only when this record replaces another
        // document and the new status is uploaded or newly uploaded.
        if (uploadDocument.isReplacingDocument && (uploadModel.status == DocumentUploadStatus.UPLOADED.status || uploadModel.status == DocumentUploadStatus.NEWLY_UPLOADED.status)) {
            uploadDocumentDao.getStatusById(uploadDocument.replacingDocumentId)
        }
        uploadDocument.documentId = uploadModel.documentId
        uploadDocument.documentSize = uploadModel.documentSize
        uploadDocument.thumbnail = uploadModel.thumbnail
        uploadDocument.status = uploadModel.status
        uploadDocument.progress = uploadModel.progress
        uploadDocument.uriString = uploadModel.uriString
        uploadDocument.totalPages = uploadModel.totalPages
        uploadDocument.replacingDocumentId = ""
        uploadDocumentDao.upsert(uploadDocument)
    }
}
