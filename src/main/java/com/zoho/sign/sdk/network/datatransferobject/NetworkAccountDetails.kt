/*
 * Holds the account block of an account-details reply: its account id, the legal agreement text
 * and a mutable list of users.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkAccountDetails(
    @SerializedName("account_id")
    var accountId :String? = null,

    @SerializedName("legal_agreement")
    var legalAgreement: String,

    @SerializedName("users")
    var users :MutableList<NetworkUser>? = mutableListOf()

)
