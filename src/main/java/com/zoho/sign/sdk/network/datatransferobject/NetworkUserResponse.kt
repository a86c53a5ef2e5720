/*
 * Carries the "users" element of a reply; it has no default, so callers must handle null.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkUserResponse(
    @Expose
    @SerializedName("users")
    val user: NetworkUser?
) :NetworkSignSDKApiResponse()
