/*
 * Immutable value holding a counterparty's name and organization API name, kept from shrinking.
 */
package com.zoho.counterparties.model.deletecounterpartyallcontract

import androidx.annotation.Keep

@Keep
data class CounterParty(
    val name: String,
    val organizationApiName: String
)
