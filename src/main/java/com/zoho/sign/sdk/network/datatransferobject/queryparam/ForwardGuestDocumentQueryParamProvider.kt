/*
 * Serializes a ForwardRequestModel as the forward_details JSON. name, email and reason are passed
 * by position to recipientName, recipientEmail and reason. The result is returned without URL
 * encoding.
 */
package com.zoho.sign.sdk.network.datatransferobject.queryparam

import com.zoho.sign.sdk.editor.fragment.ForwardRequestModel
import com.zoho.sign.sdk.network.gson

internal object ForwardGuestDocumentQueryParamProvider {

    fun getQueryParams(forwardRequestModel: ForwardRequestModel): String {
        return gson.toJson(ForwardGuestDocumentDataQueryParam(
            ForwardGuestDocumentDetailsQueryParam(
                forwardRequestModel.name,
                forwardRequestModel.email,
                forwardRequestModel.reason
            )
        ))
    }

}
