package com.zoho.sign.sdk.network.datatransferobject

import T6.a_2
import T6.c_2

import androidx.annotation.Keep

/**
 * transactionId defaults to null, so readers must handle null.
 */
@Keep
internal data class NetworkUanatacaOrInfocertOtpResponse(
    @a_2
    @c_2("transactionId")
    val transactionId: String? = null
): NetworkSignSDKApiResponse()
