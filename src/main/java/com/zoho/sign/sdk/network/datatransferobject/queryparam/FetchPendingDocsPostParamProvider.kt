/*
 * Builds the body for the pending-documents fetch. It wraps the start index, sort order and sort
 * column in a page-context object inside PendingDocRequestBody, serializes that with gson and
 * URL-encodes the result. Null arguments are passed through unchanged.
 */
package com.zoho.sign.sdk.network.datatransferobject.queryparam

import com.zoho.sign.sdk.network.gson
import com.zoho.sign.sdk.util.SignUtils2

internal object FetchPendingDocsPostParamProvider {
    private val signSDKUtil = SignUtils2.getInstance()

    fun getQueryParams(
        startIndex: String?,
        sortOrder: String?,
        sortColumn: String?,
    ): String {
        return signSDKUtil.urlEncode(
            gson.toJson(
                PendingDocRequestBody(
                    PendingDocPageContextRequestBody(
                        startIndex = startIndex,
                        sortOrder = sortOrder,
                        sortColumn = sortColumn
                    )
                )
            )
        )
    }
}
