package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * The Sign account (organisation) just created for the signed-in user: its id, creation time,
 * organisations and users.
 */
@Keep
data class DomainCreateAccountDetails(
    val createdTime: Long,
    val accountId: String?,
    val organizationList: List<DomainOrganization>,
    val zsoid: String,
    val orgName: String,
    val users: List<DomainUser>,
)
