/*
 * Describes an allowed cloud provider's certificate type, ID, name, icon URL and remote-signer and
 * org-user flags; every field has a default.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseRequestAllowedCloudProvider(
        val certType:Int = 0,
        val allowRemoteSigners: Boolean = false,
        val cloudProviderName:String? = null,
        val cloudProviderId: Int=0 ,
        val allowOrgUsers: Boolean = false,
        val iconUrl: String = ""
)
