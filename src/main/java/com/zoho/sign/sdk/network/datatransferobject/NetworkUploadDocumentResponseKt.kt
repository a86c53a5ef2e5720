@file:JvmName("NetworkUploadDocumentResponseKt")

package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.network.domainmodel.DomainUploadedDocument

/**
 * Maps only the first document and page; throws if documents, documentId or imageString is null,
 * or a list is empty.
 */
internal fun NetworkUploadDocumentResponse.asDomainModel(): DomainUploadedDocument {
    return DomainUploadedDocument(
        id = this.documents!!.documentList[0].documentId!!,
        name = this.documents.documentList[0].documentName,
        imageBase64String = this.documents.documentList[0].pages[0].imageString!!,
        size = this.documents.documentList[0].documentSize
    )
}

/**
 * id and serverId both take documentId; status is always NEWLY_UPLOADED.
 */
internal fun NetworkUploadDocumentResponse.asDomainUploadModel(): DomainUploadDocumentModel {
    return DomainUploadDocumentModel(
        id = this.documents!!.documentList[0].documentId!!,
        serverId = this.documents.documentList[0].documentId!!,
        name = this.documents.documentList[0].documentName,
        imagePath = this.documents.documentList[0].pages[0].imageString!!,
        size = this.documents.documentList[0].documentSize,
        status = DocumentUploadStatus.NEWLY_UPLOADED.status,
        totalPages = this.documents.documentList[0].totalPages
    )
}
