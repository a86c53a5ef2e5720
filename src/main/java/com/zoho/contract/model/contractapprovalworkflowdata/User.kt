/*
 * Holds one user's identity; id is a String, zuid a Long.
 */
package com.zoho.contract.model.contractapprovalworkflowdata

import androidx.annotation.Keep

@Keep
data class User(
    val displayName: String,
    val emailId: String,
    val id: String,
    val zuid: Long
)
