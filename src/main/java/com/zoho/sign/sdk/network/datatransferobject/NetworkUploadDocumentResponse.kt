package com.zoho.sign.sdk.network.datatransferobject

import T6.a_2
import T6.c_2

import androidx.annotation.Keep

/**
 * documents defaults to null, but both mappers force-unwrap it.
 */
@Keep
internal data class NetworkUploadDocumentResponse(
    @a_2
    @c_2("documents")
    val documents: NetworkUploadDocument? = null,
) : NetworkSignSDKApiResponse()
