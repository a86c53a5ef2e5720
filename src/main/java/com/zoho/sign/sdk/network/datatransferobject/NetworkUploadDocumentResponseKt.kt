/*
 * Converts an upload response into domain models by reading only the first document and its first
 * page. Both functions read the same fields, and the second also records the total page count and
 * a fixed upload status.
 */
@file:JvmName("NetworkUploadDocumentResponseKt")

package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.network.domainmodel.DomainUploadedDocument

/**
 * Throws NullPointerException if documents, the first document's id or its first page's image is
 * null, and IndexOutOfBoundsException if the document list or its pages are empty.
 */
internal fun NetworkUploadDocumentResponse.asDomainModel(): DomainUploadedDocument {
    // After documents!! on the first argument, the val is smart-cast, so the later reads need no
    // further check.
    return DomainUploadedDocument(
        documentId = this.documents!!.documentList[0].documentId!!,
        documentName = this.documents.documentList[0].documentName,
        thumbnail = this.documents.documentList[0].pages[0].imageString!!,
        documentSize = this.documents.documentList[0].documentSize
    )
}

/**
 * localId and documentId both take documentId; status is always NEWLY_UPLOADED.
 */
internal fun NetworkUploadDocumentResponse.asDomainUploadModel(): DomainUploadDocumentModel {
    // The same non-null and non-empty requirements as asDomainModel hold here.
    return DomainUploadDocumentModel(
        localId = this.documents!!.documentList[0].documentId!!,
        documentId = this.documents.documentList[0].documentId!!,
        documentName = this.documents.documentList[0].documentName,
        thumbnail = this.documents.documentList[0].pages[0].imageString!!,
        documentSize = this.documents.documentList[0].documentSize,
        status = DocumentUploadStatus.NEWLY_UPLOADED.status,
        totalPages = this.documents.documentList[0].totalPages
    )
}
