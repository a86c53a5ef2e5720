/*
 * Identifies who added a collaborator, by display name, email and id.
 */
package com.zoho.contract.model.collaboratorsdata

import androidx.annotation.Keep

@Keep
data class AddedBy(
    val displayName: String,
    val emailId: String,
    val id: String
)
