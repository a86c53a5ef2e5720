/*
 * Reads the transactionId of an OTP response as a NetworkSignSDKApiResponse.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * The key is camelCase, unlike the snake_case keys elsewhere, and the value is null when absent.
 */
@Keep
data class NetworkUanatacaOrInfocertOtpResponse(
    @Expose
    @SerializedName("transactionId")
    val transactionId: String? = null
): NetworkSignSDKApiResponse()
