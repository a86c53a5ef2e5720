package com.zoho.sign.sdk.network.datatransferobject.queryparam

import T6.a_2
import T6.c_2
import androidx.annotation.Keep

/**
 * Both fields default to null, so callers must check each.
 */
@Keep
internal data class NetworkResumeSigningData(
    @a_2
    @c_2("txn_ref")
    var transactionRef: String? = null,

    @a_2
    @c_2("redirect_url")
    var redirectUrl: String? = null
)
