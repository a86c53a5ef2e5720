/*
 * Holds one organization's id, name, currency code and default flag, plus its list of forms.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

@Keep
data class DomainCheckoutOrganizations(
    var orgId: String? = null,
    var isDefaultOrg: Boolean = false,
    var orgName: String? = null,
    var currencyCode: String? = null,
    var forms: List<DomainForms>? = null
)
