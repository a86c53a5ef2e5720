package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class. The list defaults to empty
 * rather than null.
 */
@Keep
data class NetworkReceivedDocumentDetailsResponse(
    @SerializedName("received_requests")
    val documentDetailsList: List<NetworkDocumentDetails> = arrayListOf()
) : NetworkSignSDKApiResponse()
