/*
 * Gson model of a response that wraps one actions object, which defaults to an empty
 * NetworkActionVerificationType when the key is missing.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NetworkActionsVerificationTypeResponse(
    @SerializedName ("actions")
    var actions: NetworkActionVerificationType = NetworkActionVerificationType()
): NetworkSignSDKApiResponse()
