/*
 * Gson data holder for one attachment's metadata, read from snake_case JSON keys; pages has no
 * SerializedName, so it is read from a key named pages.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor, and keys missing from the
 * JSON keep these zero or empty values.
 */
@Keep
data class NetworkAttachment(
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
    val pages : List<NetworkAttachmentPage> = listOf()
)
