package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

/**
 * Both values are mutable and nullable, and stay null until they are assigned.
 */
@Keep
data class NetworkSignerData(
    @c_2("visible_initial_bytes")
    var initial: String? = null,
    @c_2("visible_signature_bytes")
    var signature: String? = null
)
