/*
 * Turns a version response into a DomainVersion by copying the version metadata and rebuilding
 * each document and its pages as Domain objects.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.network.domainmodel.DomainDocument
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentPage
import com.zoho.sign.sdk.network.domainmodel.DomainVersion

internal fun NetworkVersionResponseBody.asDomainModel():DomainVersion{
    var documentList: List<DomainDocument>? = null
    // A null document list and an empty one both end as an empty list, so DomainVersion always
    // receives a non-null list.
    if (!version.documentList.isNullOrEmpty()){
        documentList = version.documentList?.map {
            // Each document's pages list is mapped without a null check, so it must be present.
            // For example, two documents with three pages each yield two DomainDocuments holding
            // three DomainDocumentPages apiece.
            DomainDocument(
                imageString = it.imageString,
                documentName = it.documentName,
                documentSize = it.documentSize,
                documentOrder = it.documentOrder,
                totalPages = it.totalPages,
                documentId = it.documentId,
                pages = it.pages.map {pages->
                    DomainDocumentPage(
                        page = pages.page,
                        imageString = pages.imageString,
                        isThumbnail = pages.isThumbnail,
                    )
                }
            )

        }
    }else documentList = emptyList()
    return DomainVersion(
        versionId = version.versionId,
        versionNo = version.versionNo,
        creatorName = version.creatorName,
        creatorEmail = version.creatorEmail,
        createdTime = version.createdTime,
        documentList = documentList.orEmpty(),
    )
}
