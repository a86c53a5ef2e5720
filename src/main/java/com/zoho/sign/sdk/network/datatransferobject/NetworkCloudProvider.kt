/*
 * Holds one cloud signing provider entry as Gson reads it from JSON, each property bound to its
 * snake_case key by @SerializedName; NetworkCloudProvidersResponse.asDomainModel copies it field
 * by field into DomainCloudProvider.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkCloudProvider(
    @SerializedName("cert_type")
    var certificateType: Int = -1,
    @SerializedName("credits_for_signing")
    var creditsForSigning: Int = 0,
    @SerializedName("allowed_for_all_signers")
    var allowedForSigners: Boolean = false,
    @SerializedName("allow_remote_signers")
    var allowRemoteSigners: Boolean = false,
    @SerializedName("allow_org_users")
    var allowOrgUsers: Boolean = false,
    @SerializedName("cloud_provider_name")
    var cloudProviderName: String,
    @SerializedName("cloud_provider_id")
    var cloudProviderId: Int = -1,
    @SerializedName("credits_for_account_creation")
    var creditsForAccountCreation: Int = 0,
    @SerializedName("icon_url")
    var iconUrl: String = "",
    @SerializedName("allowed_access")
    var allowedAccess: Boolean = false
)
