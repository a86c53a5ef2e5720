package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

/**
 * Both values are nullable, so callers must null-check them before use.
 */
@Keep
data class NetworkInitiatePayment(
        @c_2("hostedpage_id")
        var hostedPageId: String? = null,
        @c_2("payment_url")
        var paymentUrl: String? = null
)
