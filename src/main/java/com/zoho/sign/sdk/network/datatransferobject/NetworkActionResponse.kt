package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

/**
 * A null action makes asDomainModel return null, not an empty DomainAction.
 */
@Keep
data class NetworkActionResponse(
    @c_2("actions") val action: NetworkAction? = null
): NetworkSignSDKApiResponse()
