package com.zoho.sign.sdk.network.datatransferobject

import T6.a_2
import T6.c_2

import androidx.annotation.Keep

/**
 * Defaults to empty, yet the upload mappers read element 0 unchecked.
 */
@Keep
internal data class NetworkUploadDocument(
    @a_2
    @c_2("document_ids")
    var documentList:List<NetworkDocument> =  listOf(),
)
