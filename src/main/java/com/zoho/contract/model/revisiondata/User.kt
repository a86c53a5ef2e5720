/*
 * Describes one user attached to a revision by display name, email and id.
 */
package com.zoho.contract.model.revisiondata

import androidx.annotation.Keep

@Keep
data class User(
    val displayName: String,
    val emailId: String,
    val id: String
)
