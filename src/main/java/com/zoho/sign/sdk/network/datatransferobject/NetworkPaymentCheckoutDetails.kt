/*
 * Converts a checkout details response into a list of domain organizations, copying each
 * organization's fields and turning its forms into title and id pairs.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.zoho.sign.sdk.editor.model.DomainCheckoutOrganizations
import com.zoho.sign.sdk.editor.model.DomainForms

fun NetworkPaymentCheckoutDetailsResponse.asDomainModel() : List<DomainCheckoutOrganizations> {
    // A null checkoutData or organizations list gives an empty list, but a null forms list stays
    // null.
    return  checkoutData?.checkoutOrganizations?.map {
        DomainCheckoutOrganizations(
                it.orgId,
                it.isDefaultOrg,
                it.orgName,
                it.currencyCode,
                it.forms?.map {
                    DomainForms(
                            it.formTitle,
                            it.formId
                    )
                }
        )
    } ?: listOf()
}
