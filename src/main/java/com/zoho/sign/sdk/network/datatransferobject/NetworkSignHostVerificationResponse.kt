/*
 * Holds the host list from a host verification call, which defaults to empty, plus the inherited
 * base response fields.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep

@Keep
data class NetworkSignHostVerificationResponse(
    val hosts: List<NetworkHost> = emptyList()
): NetworkSignSDKApiResponse()
