/*
 * Serializes a cloud provider id, with an optional otp and transaction id, into a JSON request
 * body.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import com.zoho.sign.sdk.network.gson

internal object CloudProviderDataPostParamProvider {
    fun getPostParams(cloudProviderId:Int,otp:String ?= null,transactionId : String? = null): String {
        return gson.toJson(CloudProviderDataRequestBody(cloudProviderId,otp,transactionId))
    }
}
