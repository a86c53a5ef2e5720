/*
 * Tracks one attachment by a required localId, with server id, name, field, timestamps, size,
 * pages, upload progress, status text, Uri string and optional password.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep
import com.zoho.sign.sdk.extension.DocumentUploadStatus

/**
 * Status defaults to the UPLOADED status text, and fieldId defaults to the literal string "null",
 * not a null reference.
 */
@Keep
data class DomainAttachmentModel(
    var localId: String,
    var attachmentId: String = "",
    val attachmentName: String = "",
    val fieldId: String = "null",
    val createdTime: Long = 0L,
    val modifiedTime: Long = 0L,
    var progress: Int = 0,
    var status: String = DocumentUploadStatus.UPLOADED.status,
    val totalPages: Int = 0,
    val attachmentSize: Long = 0L,
    var uriString: String? = null,
    val pages: List<DomainAttachmentPageModel> = listOf(),
    var password: String? = null
)
