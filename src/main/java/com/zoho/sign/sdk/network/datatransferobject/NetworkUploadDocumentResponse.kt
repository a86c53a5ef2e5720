/*
 * Response of a document upload, with the document list nested under the documents key.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * documents is null when the key is absent.
 */
@Keep
data class NetworkUploadDocumentResponse(
    @Expose
    @SerializedName("documents")
    val documents: NetworkUploadDocument? = null,
) : NetworkSignSDKApiResponse()
