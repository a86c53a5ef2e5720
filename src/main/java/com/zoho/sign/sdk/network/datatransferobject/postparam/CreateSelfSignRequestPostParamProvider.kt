/*
 * Builds the JSON body for a self-sign request. It holds a "requests" object with the request
 * name, the ordered document ids and self_sign set to true. getPostParams takes
 * DomainUploadedDocument items and getPostQueryParams takes DomainUploadDocumentModel items. Each
 * delegates to its own private builder, and both builders produce the same structure.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.network.domainmodel.DomainUploadedDocument
import com.zoho.sign.sdk.network.gson

internal object CreateSelfSignRequestPostParamProvider {
    fun getPostParams(
        uploadedDocument: List<DomainUploadedDocument>,
        requestName: String? = null
    ): String {
        return constructCreateOrUpdateSelfSignParams(uploadedDocument, requestName)
    }

    fun getPostQueryParams(
        uploadedDocument: List<DomainUploadDocumentModel>,
        requestName: String? = null
    ): String {
        return constructCreateSelfSignParams(uploadedDocument, requestName)
    }

    private fun constructCreateOrUpdateSelfSignParams(
        uploadedDocument: List<DomainUploadedDocument>,
        requestName: String? = null
    ): String {

        val documentList = ArrayList<MutableMap<String, Any>>()
        // The index follows the order of the input list, so two documents get document_order 0 and
        // 1.
        var index = 0
        for (document in uploadedDocument) {

            documentList.add(
                mutableMapOf(
                    "document_id" to document.documentId,
                    "document_order" to index++
                )
            )

        }

        return gson.toJson(
            mutableMapOf(
                "requests" to mutableMapOf(
                    "request_name" to requestName,
                    "document_ids" to documentList,
                    "self_sign" to  true
                )
            )
        )
    }

    /**
     * This builder matches the one above step for step; only the element type of the input list
     * differs.
     */
    private fun constructCreateSelfSignParams(
        uploadedDocument: List<DomainUploadDocumentModel>,
        requestName: String? = null
    ): String {

        val documentList = ArrayList<MutableMap<String, Any>>()
        var index = 0
        for (document in uploadedDocument) {

            documentList.add(
                mutableMapOf(
                    "document_id" to document.documentId,
                    "document_order" to index++
                )
            )

        }

        // requestName defaults to null when the caller leaves it out.
        return gson.toJson(
            mutableMapOf(
                "requests" to mutableMapOf(
                    "request_name" to requestName,
                    "document_ids" to documentList,
                    "self_sign" to  true
                )
            )
        )
    }
}
