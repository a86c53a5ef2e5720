package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * Account details along with its users.
 */
@Keep
data class DomainAccountDetails(

    var accountId: String? = null,

    var legalAgreement: String,

    var users: List<DomainUser>
)
