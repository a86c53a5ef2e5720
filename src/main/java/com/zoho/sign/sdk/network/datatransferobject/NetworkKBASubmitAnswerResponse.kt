/*
 * Holds the result string read from the JSON kba_result key.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkKBASubmitAnswerResponse(
    @SerializedName("kba_result")
    var result: String
): NetworkSignSDKApiResponse()
