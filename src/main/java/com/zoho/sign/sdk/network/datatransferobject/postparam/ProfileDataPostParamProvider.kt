/*
 * Nests the four optional profile values in ProfileDetailsRequestBody inside
 * ProfileDataRequestBody and serializes the result to JSON with the shared Gson instance.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import com.zoho.sign.sdk.network.gson

object ProfileDataPostParamProvider {

    fun getProfileDataRequestBody(
        company: String?,
        jobTitle: String?,
        timeZone: String?,
        dateFormat: String?
    ): String {
        val requestBody = ProfileDataRequestBody(
            profileDetails = ProfileDetailsRequestBody(
                company = company,
                jobTitle = jobTitle,
                timeZone = timeZone,
                dateFormat = dateFormat
            )
        )
        return gson.toJson(requestBody)
    }
}
