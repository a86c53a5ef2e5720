/*
 * Wraps a required, non-null list of counterparty users with no default.
 */
package com.zoho.common.model.addcounterpartypayload

import androidx.annotation.Keep

@Keep
data class CounterPartyUserResponse(
    val counterpartyusers: List<Counterpartyuser>
)
