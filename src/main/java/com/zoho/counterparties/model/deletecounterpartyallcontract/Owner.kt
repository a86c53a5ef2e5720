/*
 * Holds a display name, email and id, all non-null strings; @Keep prevents renaming.
 */
package com.zoho.counterparties.model.deletecounterpartyallcontract

import androidx.annotation.Keep

@Keep
data class Owner(
    val displayName: String,
    val emailId: String,
    val id: String
)
