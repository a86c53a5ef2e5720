/*
 * Gson data holder with two nullable Boolean flags read from the request_id and action_id keys,
 * both defaulting to false.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkAllowedParams(
    @SerializedName("request_id")
    @Expose
    val appendRequestId: Boolean? = false,
    @SerializedName("action_id")
    @Expose
    val appendActionId: Boolean? = false
)
