package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

/**
 * Holds one NetworkAccountDetails object, which asDomainModel converts to DomainAccountDetails.
 */
@Keep
data class NetworkAccountDetailsResponse(
    @c_2("accounts")
    val accounts: NetworkAccountDetails
) : NetworkSignSDKApiResponse()
