package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

@Keep
data class NetworkActionVerificationTypeDocumentId(
    @c_2("image_string") var imageString: String? = null,
    @c_2("document_name") var documentName: String? = null,
    @c_2("document_size") var documentSize: String? = null,
    @c_2("document_order") var documentOrder: String? = null,
    @c_2("total_pages") var totalPages: String? = null,
    @c_2("document_id") var documentId: String? = null,
)
