package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

/**
 * showWarning defaults to null, keeping unset distinct from false.
 */
@Keep
internal data class NetworkTrustRequesterSettings(
    @c_2("show_warning")
    var showWarning: Boolean? = null
)
