/*
 * Response body whose accounts key holds one NetworkAccountDetails, typed as a subclass of
 * NetworkSignSDKApiResponse.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkAccountDetailsResponse(
    @SerializedName("accounts")
    val accounts: NetworkAccountDetails
) : NetworkSignSDKApiResponse()
