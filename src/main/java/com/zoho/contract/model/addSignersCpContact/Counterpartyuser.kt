/*
 * Links one contact to a required CounterParty, while display name, email, id, job title, phone
 * and status may each be null.
 */
package com.zoho.contract.model.addSignersCpContact

import androidx.annotation.Keep

@Keep
data class Counterpartyuser(
    val counterParty: CounterParty,
    val displayName: String?,
    val emailId: String?,
    val id: String?,
    val jobTitle: String?,
    val phoneNumber: String?,
    val status: String?
)
