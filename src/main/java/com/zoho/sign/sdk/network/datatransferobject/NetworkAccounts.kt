/*
 * Models one account as decoded by Gson from JSON: its creation time, identifiers, organisation
 * name, and nested organisation and user lists.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkAccounts(
    @SerializedName("created_time") val createdTime: Long,
    @SerializedName("account_id") var accountId: String? = null,
    @SerializedName("organizations") var organizationList: List<NetworkOrganization> = listOf(),
    @SerializedName("ZSOID") val ZSOID: String,
    @SerializedName("org_name") val orgName: String,
    @SerializedName("users") val users: List<NetworkUser> = listOf(),
)
