package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2
import androidx.annotation.Keep

/**
 * Each property has a default, so a no-argument instance has zero times, sizes and page count, and
 * empty lists.
 */
@Keep
data class ZSSDKNetworkAttachment(
    @c_2("created_time")
    val createdTime: Long = 0L,
    @c_2("modified_time")
    val modifiedTime: Long = 0L,
    @c_2("field_id")
    val fieldId: String = "",
    @c_2("attachment_name")
    val attachmentName: String = "",
    @c_2("attachment_id")
    val attachmentId: String = "",
    @c_2("total_pages")
    val totalPages: Int = 0,
    @c_2("attachment_size")
    val attachmentSize: Long = 0L,
    @c_2("attachment_size")
    val pages: List<ZSSDKNetworkAttachmentPage> = emptyList()
)
