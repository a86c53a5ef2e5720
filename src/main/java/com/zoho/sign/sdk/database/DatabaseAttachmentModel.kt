/*
 * Holds an attachment with a local id, upload progress and status, an optional uri string and
 * password, and page models.
 */
package com.zoho.sign.sdk.database

import androidx.annotation.Keep
import com.zoho.sign.sdk.extension.DocumentUploadStatus

/**
 * Only localId lacks a default; status starts as the UPLOADED status string.
 */
@Keep
data class DatabaseAttachmentModel(
    var localId: String,
    var attachmentId: String = "",
    var attachmentName: String = "",
    var fieldId: String = "",
    var createdTime: Long = 0,
    var modifiedTime: Long = 0,
    var progress: Int = 0,
    var status: String = DocumentUploadStatus.UPLOADED.status,
    var totalPages: Int = 0,
    var attachmentSize: Long = 0,
    var uriString: String? = null,
    var pages: List<DatabaseAttachmentPageModel> = emptyList(),
    var password: String? = null
)
