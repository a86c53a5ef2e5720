/*
 * Converts the given domain attachments into database models and saves them on the IO dispatcher.
 * Once the save returns, it invokes the completion callback back on the caller's context.
 */
package app.signing

import com.zoho.sign.sdk.database.DatabaseAttachmentModel
import com.zoho.sign.sdk.database.DatabaseAttachmentPageModel
import com.zoho.sign.sdk.network.domainmodel.DomainAttachment
import com.zoho.sign.sdk.network.domainmodel.convertToDomainAttachmentModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveAttachmentsContinuation(private val viewModel: EditorViewModel, private val attachments: List<DomainAttachment>, private val onComplete: () -> Any?) {
    suspend fun run() {
        val apiService = viewModel.apiService
        // Each converted attachment is copied field by field, pages included, keeping its local
        // id, progress, status, uri and password.
        val databaseAttachments = attachments.convertToDomainAttachmentModel().map {
            DatabaseAttachmentModel(it.localId, it.attachmentId, it.attachmentName, it.fieldId, it.createdTime, it.modifiedTime,
                it.progress, it.status, it.totalPages, it.attachmentSize, it.uriString,
                it.pages.map { page -> DatabaseAttachmentPageModel(page.imageString, page.page, page.isThumbnail) },
                it.password)
        }
        withContext(Dispatchers.IO) {
            apiService.saveAttachmentsToDb(databaseAttachments)
        }
        // Runs only after the save completes, even for an empty list; its return value is ignored.
        onComplete.invoke()
    }
}
