/*
 * Holds a single list of Counterpartyuser entries under one field.
 */
package com.zoho.common.model.counterpartycontaactdetails

import androidx.annotation.Keep

@Keep
data class CounterpartyContactResponse(
        val counterpartyusers: List<Counterpartyuser>
)
