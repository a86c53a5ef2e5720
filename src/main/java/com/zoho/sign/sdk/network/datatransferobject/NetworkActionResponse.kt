/*
 * Wraps the single action that the JSON carries under the actions key.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkActionResponse(
    @SerializedName("actions") val action: NetworkAction? = null
): NetworkSignSDKApiResponse()
