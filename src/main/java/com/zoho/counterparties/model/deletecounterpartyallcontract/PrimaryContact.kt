/*
 * Holds a display name, email and id; data class equality compares all three.
 */
package com.zoho.counterparties.model.deletecounterpartyallcontract

import androidx.annotation.Keep

@Keep
data class PrimaryContact(
    val displayName: String,
    val emailId: String,
    val id: String
)
