package com.zoho.sign.sdk.network.datatransferobject.queryparam

import com.zoho.sign.sdk.network.gson
import com.zoho.sign.sdk.util.SignUtils2

/**
 * The keyword searches both name and email, and a null keyword leaves both null. Row count and
 * start index come from PageContextRequestBody defaults.
 */
internal object UserContactsQueryParamProvider {

    /**
     * Resolved once, when this object is first used.
     */
    private val signSDKUtil = SignUtils2.getInstance()

    // Serializes the search request to JSON and encodes it for use as a query parameter value.
    fun getQueryParams(searchKeyword: String?): String =
        signSDKUtil.urlEncode(gson.toJson(UserContactsRequestBody(
            PageContextRequestBody(
                SearchWithRequestBody(
                    searchName = searchKeyword,
                    searchEmail = searchKeyword
                )
            )
        )))
}
