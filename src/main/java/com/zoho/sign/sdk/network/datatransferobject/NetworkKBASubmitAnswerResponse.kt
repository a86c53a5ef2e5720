package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

/**
 * result is a non-null String with no default.
 */
@Keep
data class NetworkKBASubmitAnswerResponse(
    @c_2("kba_result")
    var result: String
): NetworkSignSDKApiResponse()
