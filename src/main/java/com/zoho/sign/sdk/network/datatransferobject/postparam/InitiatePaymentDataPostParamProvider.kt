/*
 * Builds a one-entry JSON object holding the given payment field id under "payment_fieldId",
 * serialized with the shared Gson instance.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import com.zoho.sign.sdk.network.gson

import kotlin.collections.mutableMapOf

internal object InitiatePaymentDataPostParamProvider {
    fun getPostParams(paymentFieldId: String): String {
        val data = mutableMapOf(
            "payment_fieldId" to paymentFieldId
        )
        val gson = gson
        return gson.toJson(data)
    }
}
