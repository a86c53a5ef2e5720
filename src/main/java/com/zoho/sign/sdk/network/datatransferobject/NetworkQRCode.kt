package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

/**
 * Both fields are nullable and mutable, and stay null until assigned.
 */
@Keep
data class NetworkQRCode(
        @c_2("payload")
        var payload: String? = null,
        @c_2("otp")
        var otp: String? = null
)
