/*
 * Open base class for API responses that holds the code, message and status fields every subclass
 * response inherits.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
open class NetworkSignSDKApiResponse(
    @Expose
    @SerializedName("code")
    var errorCode: Int = 0,
    @Expose
    @SerializedName("message")
    var message: String? = "",
    @Expose
    @SerializedName("status")
    var status: String = "",
)
