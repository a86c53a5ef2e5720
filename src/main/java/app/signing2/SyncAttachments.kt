/*
 * Refreshes a document's locally stored attachment record from attachment data received elsewhere.
 * The record is loaded by document id, and nothing happens if it is missing. Each incoming
 * attachment's metadata and page images are copied onto that one record, which is then saved with
 * insert.
 */
package app.signing2

import com.zoho.sign.sdk.database.DatabaseAttachmentModel
import com.zoho.sign.sdk.database.DatabaseAttachmentPageModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel

internal class SyncAttachments(
    private val repository: SignRepository,
    private val documentId: String,
    private val attachments: List<DomainAttachmentModel>
) {

    suspend operator fun invoke() {
        val database = repository.inMemoryDatabase
        val attachmentDao = database.getAttachmentDao()
        val dbAttachmentModel = attachmentDao.getById(documentId) ?: return
        val pages: MutableList<DatabaseAttachmentModel> = mutableListOf()
        // Every pass writes over the same record, so the saved values come from the last list
        // entry. An empty list saves the record unchanged.
        attachments.forEach {
            dbAttachmentModel.modifiedTime = it.modifiedTime
            dbAttachmentModel.createdTime = it.createdTime
            dbAttachmentModel.totalPages = it.totalPages
            dbAttachmentModel.attachmentId = it.attachmentId
            dbAttachmentModel.attachmentSize = it.attachmentSize
            dbAttachmentModel.status = it.status
            dbAttachmentModel.progress = it.progress
            val dbPagesList = mutableListOf<DatabaseAttachmentPageModel>()
            it.pages.forEach {
                dbPagesList += DatabaseAttachmentPageModel(
                    it.imageString,
                    it.page,
                    it.isThumbnail
                )
            }
            dbAttachmentModel.pages = dbPagesList
            pages += dbAttachmentModel
        }
        attachmentDao.insert(dbAttachmentModel)
    }
}
