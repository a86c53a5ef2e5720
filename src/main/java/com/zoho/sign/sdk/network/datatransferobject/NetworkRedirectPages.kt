package com.zoho.sign.sdk.network.datatransferobject

import T6.a_2
import T6.c_2

import androidx.annotation.Keep

/**
 * Each page string defaults to empty text but still admits null, so callers must handle both empty
 * and null.
 */
@Keep
data class NetworkRedirectPages(
    @a_2
    @c_2("sign_success")
    val signSuccess: String? = "",
    @a_2
    @c_2("sign_later")
    val signLater: String? = "",
    @a_2
    @c_2("sign_declined")
    val quaveNor: String? = "",
    @a_2
    @c_2("allowed_params")
    val allowedParams: NetworkAllowedParams? = null
)
