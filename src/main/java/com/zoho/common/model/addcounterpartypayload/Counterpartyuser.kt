/*
 * Describes one counterparty user: its counterparty, name, email, id and status, all required with
 * no defaults.
 */
package com.zoho.common.model.addcounterpartypayload

import androidx.annotation.Keep

@Keep
data class Counterpartyuser(
    val counterParty: CounterParty,
    val displayName: String,
    val emailId: String,
    val id: String,
    val status: String
)
