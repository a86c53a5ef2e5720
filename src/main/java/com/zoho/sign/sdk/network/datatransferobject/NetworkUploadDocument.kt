/*
 * Holds the list of uploaded documents read from the document_ids key.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Defaults to an empty list, while the mapping functions read only its first element.
 */
@Keep
data class NetworkUploadDocument(
    @Expose
    @SerializedName("document_ids")
    var documentList:List<NetworkDocument> =  listOf(),
)
