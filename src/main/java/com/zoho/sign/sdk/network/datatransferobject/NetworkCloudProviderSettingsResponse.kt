package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

/**
 * Settings default to null; asDomainModel turns a missing object into fallback values.
 */
@Keep
data class NetworkCloudProviderSettingsResponse(
    @c_2("cloud_provider_settings")
    var cloudProviderSettings: NetworkCloudProviderSettings? = null
) : NetworkSignSDKApiResponse()
