/*
 * Gson model of one cloud provider entry: its id, name, icon URL and certificate type, whether all
 * signers, remote signers or org users may use it, and credit amounts for signing and account
 * creation.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Defaults fill any key the JSON omits. A missing credits_for_signing reads as -1 while the other
 * counts read as 0, and a missing name is null but a missing icon URL is an empty string.
 */
@Keep
data class NetworkAllowedCloudProvider(
    @Expose
    @SerializedName("cert_type")
    val certType: Int = 0,
    @Expose
    @SerializedName("credits_for_signing")
    val creditsForSigning: Int = -1,
    @Expose
    @SerializedName("allowed_for_all_signers")
    val allowedForAllSigners: Boolean = false,
    @Expose
    @SerializedName("allow_remote_signers")
    val allowRemoteSigners: Boolean = false,
    @Expose
    @SerializedName("cloud_provider_name")
    val cloudProviderName: String? = null,
    @Expose
    @SerializedName("cloud_provider_id")
    val cloudProviderId: Int = 0,
    @Expose
    @SerializedName("allow_org_users")
    val allowOrgUsers: Boolean = false,
    @Expose
    @SerializedName("credits_for_account_creation")
    val creditsForAccountCreation: Int = 0,
    @Expose
    @SerializedName("icon_url")
    val iconUrl: String = ""
)
