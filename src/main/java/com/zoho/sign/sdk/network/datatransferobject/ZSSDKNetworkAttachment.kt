/*
 * Describes one attachment as Gson maps it from snake_case JSON keys, with its timestamps, size,
 * page count and page list; every property has a default, so the object can be built without
 * arguments.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ZSSDKNetworkAttachment(
    @SerializedName("created_time")
    val createdTime: Long = 0L,
    @SerializedName("modified_time")
    val modifiedTime: Long = 0L,
    @SerializedName("field_id")
    val fieldId: String = "",
    @SerializedName("attachment_name")
    val attachmentName: String = "",
    @SerializedName("attachment_id")
    val attachmentId: String = "",
    @SerializedName("total_pages")
    val totalPages: Int = 0,
    @SerializedName("attachment_size")
    val attachmentSize: Long = 0L,
    @SerializedName("pages")
    val pages: List<ZSSDKNetworkAttachmentPage> = emptyList()
)
