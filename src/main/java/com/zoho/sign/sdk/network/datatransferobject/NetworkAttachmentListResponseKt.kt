/*
 * Extension mappers that convert ZSSDKNetworkAttachmentListResponse and
 * ZSSDKNetworkAttachmentResponse into database or domain attachment models. Each copies the
 * attachment metadata unchanged, seeds localId from attachmentId, and rebuilds the page list entry
 * by entry in order. The two single-attachment mappers differ only in whether status is set. The
 * list mappers produce one model per entry.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.database.DatabaseAttachmentModel
import com.zoho.sign.sdk.database.DatabaseAttachmentPageModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentPageModel
import com.zoho.sign.sdk.extension.DocumentUploadStatus

/**
 * An empty list gives an empty list. Each localId starts equal to its own attachmentId.
 */
fun ZSSDKNetworkAttachmentListResponse.asDatabaseModel(): List<DatabaseAttachmentModel> {
    // The order of attachmentList is kept, and no status argument is passed, so each model keeps
    // the DatabaseAttachmentModel default.
    return attachmentList.map {
       DatabaseAttachmentModel(
            attachmentId = it.attachmentId,
            localId = it.attachmentId,
            attachmentName = it.attachmentName,
            fieldId = it.fieldId,
            createdTime = it.createdTime,
            modifiedTime = it.modifiedTime,
            attachmentSize = it.attachmentSize,
            totalPages = it.totalPages,
            pages = it.pages.map {
                // The inner it shadows the attachment's it, so these three fields come from the
                // page, not the attachment.
                DatabaseAttachmentPageModel(
                    imageString = it.imageString,
                    page = it.page,
                    isThumbnail = it.isThumbnail
                )
            }
        )
    }
}

/**
 * Throws NullPointerException when attachment is null. This is the only mapper here that sets
 * status, to NEWLY_UPLOADED.
 */
fun ZSSDKNetworkAttachmentResponse.asDomainModel(): DomainAttachmentModel {
    // run makes the non-null attachment the receiver, so the bare names below read its fields.
    return attachment!!.run {
        DomainAttachmentModel(
            attachmentId = attachmentId,
            localId = attachmentId,
            attachmentName = attachmentName,
            fieldId = fieldId,
            createdTime = createdTime,
            modifiedTime = modifiedTime,
            attachmentSize = attachmentSize,
            totalPages = totalPages,
            status = DocumentUploadStatus.NEWLY_UPLOADED.status,
            pages = pages.map {
                DomainAttachmentPageModel(
                    imageString = it.imageString,
                    page = it.page,
                    isThumbnail = it.isThumbnail
                )
            }
        )
    }
}

/**
 * Same mapping as asDomainModel, except status keeps the model default. It also throws when
 * attachment is null.
 */
fun ZSSDKNetworkAttachmentResponse.convertToDomainAttachmentModel(): DomainAttachmentModel {
    return attachment!!.run {
        DomainAttachmentModel(
            attachmentId = attachmentId,
            localId = attachmentId,
            attachmentName = attachmentName,
            fieldId = fieldId,
            createdTime = createdTime,
            modifiedTime = modifiedTime,
            attachmentSize = attachmentSize,
            totalPages = totalPages,
            pages = pages.map {
                // Pages keep their original order, so each page number and thumbnail flag stays
                // with the same image string.
                DomainAttachmentPageModel(
                    imageString = it.imageString,
                    page = it.page,
                    isThumbnail = it.isThumbnail
                )
            }
        )
    }
}

/**
 * Domain-model counterpart of asDatabaseModel for the list response: one DomainAttachmentModel per
 * entry, in order, with localId seeded from attachmentId and status left at its default. An empty
 * list yields an empty list.
 */
fun ZSSDKNetworkAttachmentListResponse.convertToDomainAttachmentModel(): List<DomainAttachmentModel> {
    return this.attachmentList.map {
        DomainAttachmentModel(
            attachmentId = it.attachmentId,
            localId = it.attachmentId,
            attachmentName = it.attachmentName,
            fieldId = it.fieldId,
            createdTime = it.createdTime,
            modifiedTime = it.modifiedTime,
            attachmentSize = it.attachmentSize,
            totalPages = it.totalPages,
            pages = it.pages.map {
                // As in asDatabaseModel, this it is the page and shadows the attachment.
                DomainAttachmentPageModel(
                    imageString = it.imageString,
                    page = it.page,
                    isThumbnail = it.isThumbnail
                )
            }
        )
    }
}
