package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

@Keep
data class NetworkConstructField(
    @c_2("visible_signature_bytes")
    val signature: String? = null,
    @c_2("visible_initial_bytes")
    val initial: String? = null
)
