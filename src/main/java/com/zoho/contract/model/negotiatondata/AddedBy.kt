/*
 * Holds the display name, email and id of whoever added a negotiator.
 */
package com.zoho.contract.model.negotiatondata

import androidx.annotation.Keep

@Keep
data class AddedBy(
    val displayName: String,
    val emailId: String,
    val id: String
)
