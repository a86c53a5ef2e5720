/*
 * The last modifying user's display name, email and id, in the same shape as AddedBy.
 */
package com.zoho.contract.model.counterpartytype

import androidx.annotation.Keep

@Keep
data class ModifiedBy(
    val displayName: String,
    val emailId: String,
    val id: String
)
