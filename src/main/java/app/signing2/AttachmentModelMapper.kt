/*
 * Converts stored attachment rows into the domain attachments the screen works with, one domain
 * object per row, with each row's pages rebuilt as domain page objects.
 */
package app.signing2

import com.zoho.sign.sdk.database.DatabaseAttachmentModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentPageModel

/**
 * The stored attachments as the attachment screen shows them; every field and page is handed over
 * as is.
 */
object AttachmentModelMapper : (List<DatabaseAttachmentModel>) -> List<DomainAttachmentModel> {
    /**
     * Maps row by row, so the result keeps the input's order and size; an empty list gives an
     * empty list, and no row is dropped or merged.
     */
    override fun invoke(attachments: List<DatabaseAttachmentModel>): List<DomainAttachmentModel> =
        attachments.map { attachment ->
            DomainAttachmentModel(
                localId = attachment.localId,
                attachmentId = attachment.attachmentId,
                attachmentName = attachment.attachmentName,
                fieldId = attachment.fieldId,
                createdTime = attachment.createdTime,
                modifiedTime = attachment.modifiedTime,
                progress = attachment.progress,
                status = attachment.status,
                totalPages = attachment.totalPages,
                attachmentSize = attachment.attachmentSize,
                uriString = attachment.uriString,
                pages = attachment.pages.map {
                    // Each stored page becomes a new domain page with the same image string, page
                    // number and thumbnail flag, keeping the stored page order.
                    DomainAttachmentPageModel(imageString = it.imageString, page = it.page, isThumbnail = it.isThumbnail)
                },
                password = attachment.password,
            )
        }
}
