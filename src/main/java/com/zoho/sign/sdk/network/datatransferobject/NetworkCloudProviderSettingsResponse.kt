/*
 * Adds the settings object to the fields of NetworkSignSDKApiResponse; it stays null when the JSON
 * lacks that key.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkCloudProviderSettingsResponse(
    @SerializedName("cloud_provider_settings")
    var cloudProviderSettings: NetworkCloudProviderSettings? = null
) : NetworkSignSDKApiResponse()
