package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

import java.util.ArrayList

/**
 * Nullable despite the empty-list default, so readers must still handle null.
 */
@Keep
data class NetworkCloudProvidersResponse(
    @c_2("allowed_cloud_providers")
    var allowedCloudProviders: ArrayList<NetworkCloudProvider>? = arrayListOf()
) : NetworkSignSDKApiResponse()
