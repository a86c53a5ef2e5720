/*
 * Wraps the request_types list, which defaults to empty, and inherits the code, message and status
 * fields from NetworkSignSDKApiResponse.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkRequestTypesResponse(
    @Expose
    @SerializedName("request_types")
    val requestTypes: List<NetworkRequestType> = emptyList()

) : NetworkSignSDKApiResponse()
