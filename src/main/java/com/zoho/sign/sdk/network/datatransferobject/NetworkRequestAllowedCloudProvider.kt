/*
 * Describes one cloud signing provider that a request allows, read by Gson from snake_case JSON
 * keys.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Both conversions copy these values, but only the domain conversion reads iconUrl;
 * cloudProviderName is the only nullable property.
 */
@Keep
data class NetworkRequestAllowedCloudProvider(
    @SerializedName("cert_type")
    val certType: Int = 0,
    @SerializedName("allow_remote_signers")
    val allowRemoteSigners: Boolean = false,
    @SerializedName("cloud_provider_name")
    val cloudProviderName: String? = "",
    @SerializedName("cloud_provider_id")
    val cloudProviderId: Int = 0,
    @SerializedName("allow_org_users")
    val allowOrgUsers: Boolean = false,
    @SerializedName("icon_url")
    val iconUrl: String = ""
)
