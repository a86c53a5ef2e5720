/*
 * Groups a list of Counterpartyuser entries, each tied to one CounterParty organization.
 */
package com.zoho.contract.model.addSignersCpContact

import androidx.annotation.Keep

@Keep
data class AddCounterpartyContact(
    val counterpartyusers: List<Counterpartyuser>
)
