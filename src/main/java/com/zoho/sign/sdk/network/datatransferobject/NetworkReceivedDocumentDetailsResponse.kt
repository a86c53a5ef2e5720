package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class. The list defaults to empty
 * rather than null.
 */
@Keep
data class NetworkReceivedDocumentDetailsResponse(
    @c_2("received_requests")
    val documentDetailsList: List<NetworkDocumentDetails> = arrayListOf()
) : NetworkSignSDKApiResponse()
