/*
 * Carries one document's details as decoded by Gson from JSON. Every value is an optional string,
 * including size, order and page count, which are not parsed into numbers here.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkActionVerificationTypeDocumentId(
    @SerializedName("image_string") var imageString: String? = null,
    @SerializedName("document_name") var documentName: String? = null,
    @SerializedName("document_size") var documentSize: String? = null,
    @SerializedName("document_order") var documentOrder: String? = null,
    @SerializedName("total_pages") var totalPages: String? = null,
    @SerializedName("document_id") var documentId: String? = null,
)
