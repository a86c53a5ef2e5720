package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

/**
 * legalAgreement has no default, so every construction must supply it.
 */
@Keep
data class NetworkAccountDetails(
    @c_2("account_id")
    var accountId :String? = null,

    @c_2("legal_agreement")
    var legalAgreement: String,

    @c_2("users")
    var users :MutableList<NetworkUser>? = mutableListOf()

)
