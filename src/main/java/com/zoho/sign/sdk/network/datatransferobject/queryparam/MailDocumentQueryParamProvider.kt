package com.zoho.sign.sdk.network.datatransferobject.queryparam

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.zoho.sign.sdk.util.SignUtils2

internal object MailDocumentQueryParamProvider {

    /**
     * Resolved once, when this object is first used.
     */
    private val signSDKUtil = SignUtils2.getInstance()

    // Builds a JSON array of the e-mail ids and encodes it for use as a query parameter value.
    fun getQueryParams(emailIds: List<String>) =
        signSDKUtil.urlEncode(JsonArray().apply {
            // Each id is added in list order, so an empty list adds nothing.
            emailIds.map { emailId ->
                add(if (emailId == null) JsonNull.INSTANCE else JsonPrimitive(emailId))
            }
        }.toString())

}
