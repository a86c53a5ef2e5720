package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

/**
 * Only cloudProviderName admits null. iconUrl is non-null and defaults to empty. Ids and cert type
 * default to zero.
 */
@Keep
data class NetworkRequestAllowedCloudProvider(
    @c_2("cert_type")
    val certType: Int = 0,
    @c_2("allow_remote_signers")
    val allowRemoteSigners: Boolean = false,
    @c_2("cloud_provider_name")
    val cloudProviderName: String? = "",
    @c_2("cloud_provider_id")
    val cloudProviderId: Int = 0,
    @c_2("allow_org_users")
    val allowOrgUsers: Boolean = false,
    @c_2("icon_url")
    val iconUrl: String = ""
)
