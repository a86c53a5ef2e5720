/*
 * Describes one document as the server sends it, read and written by Gson under the snake_case
 * keys named on each property.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor for Gson, and keys
 * missing from the JSON keep these defaults: an empty name, size 0, one page and an empty pages
 * list.
 */
@Keep
data class NetworkDocument (
    @Expose
    @SerializedName("document_name")
    val documentName: String = "",

    @Expose
    @SerializedName("image_string")
    val imageString: String ?= null,

    @Expose
    @SerializedName("document_order")
    val documentOrder: String ?= null,

    @Expose
    @SerializedName("created_time")
    val createdTime: String ?= null,

    @Expose
    @SerializedName("modified_time")
    val modifiedTime: String ?= null,

    @Expose
    @SerializedName("document_size")
    val documentSize: Long = 0,

    @Expose
    @SerializedName("total_pages")
    val totalPages: Int = 1,

    @Expose
    @SerializedName("document_id")
    val documentId: String ?= null,

    @Expose
    @SerializedName("pages")
    val pages: List<NetworkDocumentPage> = listOf()
)
