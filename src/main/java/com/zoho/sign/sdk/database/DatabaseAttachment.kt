/*
 * Holds one attachment's identifiers, timestamps, size, page count and its list of page entries.
 */
package com.zoho.sign.sdk.database

import androidx.annotation.Keep

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
@Keep
data class DatabaseAttachment(
    var attachmentId: String = "",
    var attachmentName: String = "",
    var fieldId: String = "",
    var createdTime: Long = 0,
    var modifiedTime: Long = 0,
    var totalPages: Int = 0,
    var attachmentSize: Long = 0,
    var pages: List<DatabaseAttachmentPage> = emptyList(),
)
