package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "requests" fills documentDetails, which stays null when absent.
 */
@Keep
data class NetworkDocumentDetailsResponse(
    @Expose
    @SerializedName("requests")
    val documentDetails: NetworkDocumentDetails ?= null
): NetworkSignSDKApiResponse()
