package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

/**
 * Both flags default to false, meaning invalid and inactive unless set.
 */
@Keep
data class NetworkHost(
    @c_2("is_valid_host")
    var isValidHost: Boolean = false,
    @c_2("is_active")
    var isActive: Boolean = false
)
