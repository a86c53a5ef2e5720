/*
 * Builds the JSON body for adding a request type, nesting the type under request_types.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import com.zoho.sign.sdk.network.gson

internal object AddRequestTypePostParamProvider {
    fun getPostParams(requestTypeName: String): String {
        // Only the name is set, so the description stays null, which default Gson settings leave
        // out of the JSON.
        val addRequestTypeRequestBody =
            AddRequestTypeRequestBody(
                AddRequestType(
                    typeName = requestTypeName
                )
            )
        return gson.toJson(addRequestTypeRequestBody)
    }
}
