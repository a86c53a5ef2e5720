/*
 * Names the other party; both fields are nullable, so readers must handle absence.
 */
package com.zoho.common.model.deletecounterpartyallcontract

import androidx.annotation.Keep

@Keep
data class CounterParty(
    val name: String?,
    val organizationApiName: String?
)
