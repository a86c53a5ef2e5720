package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2
import androidx.annotation.Keep

/**
 * Fields are mutable vars, so instances can change after creation; null forms differs from an
 * empty list.
 */
@Keep
data class NetworkCheckoutOrganizations(
    @c_2("org_id")
    var orgId: String? = null,

    @c_2("is_default_org")
    var isDefaultOrg: Boolean = false,

    @c_2("org_name")
    var orgName: String? = null,

    @c_2("currency_code")
    var currencyCode: String? = null,

    @c_2("forms")
    var forms: List<NetworkForms>? = null,
)
