/*
 * Wraps the payment details found under the data key; null when that key is absent.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkInitiatePaymentResponse(
    @SerializedName("data")
    val paymentResponse: NetworkInitiatePayment? = null
) : NetworkSignSDKApiResponse()
