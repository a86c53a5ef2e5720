/*
 * Holds the same three non-null string fields as Owner: display name, email address and id.
 */
package com.zoho.common.model.deletecounterpartyallcontract

import androidx.annotation.Keep

@Keep
data class PrimaryContact(
    val displayName: String,
    val emailId: String,
    val id: String
)
