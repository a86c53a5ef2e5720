/*
 * Extension mappers that turn attachment network responses into domain models. Each copies every
 * metadata field as is and rebuilds every page entry with the same image string, page number and
 * thumbnail flag.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentPageModel
import com.zoho.sign.sdk.network.domainmodel.DomainAttachment
import com.zoho.sign.sdk.network.domainmodel.DomainAttachmentPage

/**
 * Throws NullPointerException when attachment is null. Otherwise pages are copied in order, so an
 * attachment with no pages gives an empty pages list.
 */
fun NetworkAttachmentResponse.asDomainModel(): DomainAttachment = DomainAttachment(
    attachmentId = attachment!!.attachmentId,
    attachmentName = attachment.attachmentName,
    fieldId = attachment.fieldId,
    createdTime = attachment.createdTime,
    modifiedTime = attachment.modifiedTime,
    totalPages = attachment.totalPages,
    attachmentSize = attachment.attachmentSize,
    pages = attachment.pages.map {
        // Only these three page fields are passed to the domain page.
        DomainAttachmentPage(imageString = it.imageString, page = it.page, isThumbnail = it.isThumbnail)
    }
)

/**
 * An empty list maps to an empty list. localId starts equal to attachmentId, and
 * status keeps the model default.
 */
fun NetworkAttachmentListResponse.convertToDomainAttachmentModel(): List<DomainAttachmentModel> {
    // Each NetworkAttachment becomes one model, in the same order as attachmentList.
    return this.attachmentList.map {
        DomainAttachmentModel(
            attachmentId = it.attachmentId,
            localId = it.attachmentId,
            attachmentName = it.attachmentName,
            fieldId = it.fieldId,
            createdTime = it.createdTime,
            modifiedTime = it.modifiedTime,
            totalPages = it.totalPages,
            attachmentSize = it.attachmentSize,
            pages = it.pages.map { page ->
                DomainAttachmentPageModel(
                    imageString = page.imageString,
                    page = page.page,
                    isThumbnail = page.isThumbnail
                )
            }
        )
    }
}
