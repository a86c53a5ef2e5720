/*
 * Immutable record of a counterparty's name and its organization's apiName.
 */
package com.zoho.contract.model

import androidx.annotation.Keep

@Keep
data class CounterParty(
        val name: String,
        val organizationApiName: String
)
