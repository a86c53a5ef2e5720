package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * Attachment information
 */
@Keep
data class DomainAttachment(
    val attachmentId: String = "",
    val attachmentName: String = "",
    val fieldId: String = "null",
    val createdTime: Long = 0L,
    val modifiedTime: Long = 0L,
    val totalPages: Int = 0,
    val attachmentSize: Long = 0L,
    val pages:List<DomainAttachmentPage> = emptyList()
)
