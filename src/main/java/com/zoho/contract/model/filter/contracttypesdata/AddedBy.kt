/*
 * Immutable record of a user's name, email, id, role, status and numeric zuid.
 */
package com.zoho.contract.model.filter.contracttypesdata

import androidx.annotation.Keep

@Keep
data class AddedBy(
    val displayName: String,
    val emailId: String,
    val id: String,
    val role: String,
    val status: String,
    val zuid: Long
)
