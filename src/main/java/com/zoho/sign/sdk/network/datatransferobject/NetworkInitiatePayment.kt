/*
 * Holds a hosted page id and payment URL read from JSON; either is null when absent.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkInitiatePayment(
        @SerializedName("hostedpage_id")
        var hostedPageId: String? = null,
        @SerializedName("payment_url")
        var paymentUrl: String? = null
)
