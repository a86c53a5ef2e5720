/*
 * Converts lists of network-layer attachments into database rows or editor models. Each function
 * copies every field one-to-one, keeps list and page order, and rebuilds each nested page list in
 * the target page type. An empty input list gives an empty result.
 */
package com.zoho.sign.sdk.network.domainmodel

import com.zoho.sign.sdk.database.DatabaseAttachment
import com.zoho.sign.sdk.database.DatabaseAttachmentPage
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentPageModel

/**
 * Makes one DatabaseAttachment per input in the same order. Each page becomes a
 * DatabaseAttachmentPage with its image string, page number and thumbnail flag unchanged, so a
 * two-page attachment keeps two pages.
 */
fun List<DomainAttachment>.asDatabaseModel(): List<DatabaseAttachment> {
    return map {
        DatabaseAttachment(
            createdTime = it.createdTime,
            pages = it.pages.map {page->
                DatabaseAttachmentPage(
                    imageString = page.imageString,
                    page = page.page,
                    isThumbnail = page.isThumbnail
                )
            },
            attachmentId = it.attachmentId,
            modifiedTime = it.modifiedTime,
            attachmentName = it.attachmentName,
            attachmentSize = it.attachmentSize,
            fieldId = it.fieldId,
            totalPages = it.totalPages
        )
    }
}

/**
 * Both attachmentId and localId take the same attachmentId, and each page keeps its page number.
 */
fun List<DomainAttachment>.convertToDomainAttachmentModel():List<DomainAttachmentModel>{
    // Works like asDatabaseModel but builds editor models. Nothing is filtered, so an attachment
    // with zero pages gets an empty page list.
    return map{
        DomainAttachmentModel(
                attachmentId = it.attachmentId,
                localId = it.attachmentId,
                attachmentName = it.attachmentName,
                fieldId = it.fieldId,
                createdTime = it.createdTime,
                modifiedTime = it.modifiedTime,
                totalPages = it.totalPages,
                attachmentSize = it.attachmentSize,
                pages = it.pages.map {page->
                    DomainAttachmentPageModel(
                            imageString = page.imageString,
                            page = page.page,
                            isThumbnail = page.isThumbnail
                    )
                }
        )
    }
}
