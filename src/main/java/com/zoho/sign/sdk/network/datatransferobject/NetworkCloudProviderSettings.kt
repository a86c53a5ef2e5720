/*
 * Carries the cloud_provider_settings object nested in NetworkCloudProviderSettingsResponse, which
 * asDomainModel turns into DomainCloudProviderSettings with its own fallback values.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkCloudProviderSettings(
    @SerializedName("cert_type")
    var certType: Int = -1,
    @SerializedName("check_settings_present")
    var isSettingsPresent: Boolean = false,
    @SerializedName("cloud_provider_name")
    var cloudProviderName: String = "",
    @SerializedName("cloud_provider_id")
    var cloudProviderId: Int = -1,
    @SerializedName("pin_present")
    var isPinPresent: Boolean = false
)
