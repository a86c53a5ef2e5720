/*
 * Reads all attachments from the API service's in-memory database and keeps only those whose
 * status matches the uploaded status. It returns each one copied into a domain attachment, with
 * each of its pages copied into a domain attachment page.
 */
package app.signing

import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.network.domainmodel.DomainAttachment
import com.zoho.sign.sdk.network.domainmodel.DomainAttachmentPage

internal class CollectUploadedAttachmentsContinuation(private val viewModel: EditorViewModel) {
    suspend fun run(): List<DomainAttachment> {
        return viewModel.apiService.inMemoryDatabase.getAttachmentDao().getAllAttachments()
            .filter { it.status == DocumentUploadStatus.UPLOADED.status }
            .map {
                DomainAttachment(it.attachmentId, it.attachmentName, it.fieldId, it.createdTime, it.modifiedTime, it.totalPages, it.attachmentSize,
                    it.pages.map { page -> DomainAttachmentPage(page.imageString, page.page, page.isThumbnail) })
            }
    }
}
