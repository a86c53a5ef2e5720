/*
 * Wraps the signing payload under the "data" key, adding it to the shared SDK API response fields.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkEmudhraSigningResponse(
    @SerializedName("data")
    var emudhraResponseData: NetworkEmudhraData? = null,
) : NetworkSignSDKApiResponse()
