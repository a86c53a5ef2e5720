package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

/**
 * The payment object is nullable and defaults to null.
 */
@Keep
data class NetworkInitiatePaymentResponse(
    @c_2("data")
    val paymentResponse: NetworkInitiatePayment? = null
) : NetworkSignSDKApiResponse()
