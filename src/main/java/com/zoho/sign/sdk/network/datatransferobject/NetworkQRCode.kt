/*
 * Holds a payload and otp pair under matching JSON keys; both are mutable and nullable.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkQRCode(
        @SerializedName("payload")
        var payload: String? = null,
        @SerializedName("otp")
        var otp: String? = null
)
