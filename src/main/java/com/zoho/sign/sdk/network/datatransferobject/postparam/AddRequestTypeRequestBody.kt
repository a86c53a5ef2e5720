/*
 * Wraps a single AddRequestType, not a list, under the JSON key request_types.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddRequestTypeRequestBody(
    @SerializedName("request_types")
    val requestTypes: AddRequestType? = null
)
