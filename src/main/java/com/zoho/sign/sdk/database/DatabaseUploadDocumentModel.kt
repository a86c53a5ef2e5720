/*
 * Holds the state of one document in an upload list: its local and server ids, size, page count,
 * upload progress, status text, optional password and source URI, and flags for replacing an
 * existing document.
 */
package com.zoho.sign.sdk.database

import androidx.annotation.Keep
import com.zoho.sign.sdk.extension.DocumentUploadStatus

@Keep
data class DatabaseUploadDocumentModel (
    var localId : String,
    var documentId: String,
    var documentName: String,
    var thumbnail: String? = null,
    var documentSize: Long = 0L,
    var progress: Int = 0,
    var status: String = DocumentUploadStatus.UPLOADED.status,
    var fileType: String = "pdf",
    var uriString: String? = null,
    var documentOrder : Int = 0,
    var password: String? = null,
    var totalPages: Int = 0,
    var replacingDocumentId: String = "",
    var isReplacingDocument: Boolean = false,
    var deleteAndReplace: Boolean = false,
    var errorMessage: String = ""
)
