/*
 * Gson-mapped checkout organization: id, name, currency code, a default flag and a list of
 * NetworkForms.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Fields are mutable; strings and forms that the JSON omits stay null, and isDefaultOrg stays
 * false.
 */
@Keep
data class NetworkCheckoutOrganizations(
    @SerializedName("org_id")
    var orgId: String? = null,

    @SerializedName("is_default_org")
    var isDefaultOrg: Boolean = false,

    @SerializedName("org_name")
    var orgName: String? = null,

    @SerializedName("currency_code")
    var currencyCode: String? = null,

    @SerializedName("forms")
    var forms: List<NetworkForms>? = null,
)
