/*
 * Immutable holder for one cloud provider's settings; every field has a default, so it can be
 * built without arguments.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainRequestAllowedCloudProvider(
    val certType: Int = 0,
    val allowRemoteSigners: Boolean = false,
    val cloudProviderName: String? = null,
    val cloudProviderId: Int = 0,
    val allowOrgUsers: Boolean = false,
    val iconUrl: String = ""
)
