/*
 * Holds the display name, email and id recorded as a negotiator's modifier, in the same shape as
 * AddedBy.
 */
package com.zoho.contract.model.negotiatondata

import androidx.annotation.Keep

@Keep
data class ModifiedBy(
    val displayName: String,
    val emailId: String,
    val id: String
)
