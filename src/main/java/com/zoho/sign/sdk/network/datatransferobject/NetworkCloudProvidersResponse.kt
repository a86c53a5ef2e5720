package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import java.util.ArrayList

/**
 * Nullable despite the empty-list default, so readers must still handle null.
 */
@Keep
data class NetworkCloudProvidersResponse(
    @SerializedName("allowed_cloud_providers")
    var allowedCloudProviders: ArrayList<NetworkCloudProvider>? = arrayListOf()
) : NetworkSignSDKApiResponse()
