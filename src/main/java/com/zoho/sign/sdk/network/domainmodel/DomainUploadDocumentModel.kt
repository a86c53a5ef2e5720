/*
 * Holds the client-side state of one document in an upload: its identity, size, progress, status,
 * order, password and replacement flags. The two extension functions turn one model, or a list of
 * them, into the database model by copying fields by name. A model built with only the three
 * required ids and name starts with status set to DocumentUploadStatus.UPLOADED and fileType
 * "pdf".
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep
import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel
import com.zoho.sign.sdk.extension.DocumentUploadStatus

@Keep
data class DomainUploadDocumentModel(
    var localId: String,
    var documentId: String,
    var documentName: String,
    var thumbnail: String? = null,
    var documentSize: Long = 0,
    var progress: Int = 0,
    var status: String = DocumentUploadStatus.UPLOADED.status,
    var fileType: String = "pdf",
    var uriString: String? = null,
    var documentOrder: Int = 0,
    var password: String? = null,
    var totalPages: Int = 0,
    val replacingDocumentId: String = "",
    var isReplacingDocument: Boolean = false,
    var deleteAndReplace: Boolean = false,
    var errorMessage: String = ""
)

/**
 * Each field is copied by named argument. A new field added to this class is not stored unless it
 * is also mapped here.
 */
fun DomainUploadDocumentModel.asDatabaseModel(): DatabaseUploadDocumentModel {
    return DatabaseUploadDocumentModel(
        localId = localId,
        documentId = documentId,
        documentName = documentName,
        thumbnail = thumbnail,
        documentSize = documentSize,
        progress = progress,
        status = status,
        fileType = fileType,
        documentOrder = documentOrder,
        uriString = uriString,
        totalPages = totalPages,
        password = password,
        replacingDocumentId = replacingDocumentId,
        isReplacingDocument = isReplacingDocument,
        deleteAndReplace = deleteAndReplace,
        errorMessage = errorMessage
    )
}

/**
 * Converts each element in order. An empty list gives an empty list.
 */
fun List<DomainUploadDocumentModel>.asDatabaseModel(): List<DatabaseUploadDocumentModel> {
    return map { it.asDatabaseModel() }
}
