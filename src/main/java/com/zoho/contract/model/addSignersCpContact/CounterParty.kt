/*
 * Identifies a counterparty only by its non-null organizationApiName string.
 */
package com.zoho.contract.model.addSignersCpContact

import androidx.annotation.Keep

@Keep
data class CounterParty(
    val organizationApiName: String
)
