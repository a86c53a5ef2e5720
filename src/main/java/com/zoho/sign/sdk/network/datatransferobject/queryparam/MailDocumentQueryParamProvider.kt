package com.zoho.sign.sdk.network.datatransferobject.queryparam

import S6.l_2
import S6.q_2
import S6.t_2
import com.zoho.sign.sdk.util.SignUtils2

internal object MailDocumentQueryParamProvider {

    /**
     * Resolved once, when this object is first used.
     */
    private val signSDKUtil = SignUtils2.getInstance()

    // Builds a JSON array of the e-mail ids and encodes it for use as a query parameter value.
    fun getQueryParams(emailIds: List<String>) =
        signSDKUtil.urlEncode(l_2().apply {
            // Each id is added in list order, so an empty list adds nothing.
            emailIds.map { emailId ->
                a.add(if (emailId == null) q_2.a else t_2(emailId))
            }
        }.toString())

}
