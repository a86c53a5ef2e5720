/*
 * Wraps a construct field under the JSON key "data" and maps it to the domain type, copying
 * signature and initial unchanged. A missing payload gives null, not an empty domain object.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.network.domainmodel.DomainConstructField

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkConstructFieldResponse(
    @SerializedName("data")
    val constructField: NetworkConstructField? = null
) : NetworkSignSDKApiResponse()

fun NetworkConstructFieldResponse.asDomainModel(): DomainConstructField? {
    return constructField?.let {
        DomainConstructField(
            signature = it.signature,
            initial = it.initial
        )
    }
}
