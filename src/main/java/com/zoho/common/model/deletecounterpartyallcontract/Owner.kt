/*
 * Immutable record of a display name, email address and string id; @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.zoho.common.model.deletecounterpartyallcontract

import androidx.annotation.Keep

@Keep
data class Owner(
    val displayName: String,
    val emailId: String,
    val id: String
)
