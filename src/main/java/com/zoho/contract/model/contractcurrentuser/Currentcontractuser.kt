/*
 * Groups one user's id, displayName and emailId with an activeRole and a roles list.
 */
package com.zoho.contract.model.contractcurrentuser

import androidx.annotation.Keep

@Keep
data class Currentcontractuser(
    val activeRole: ActiveRole,
    val displayName: String,
    val emailId: String,
    val id: String,
    val roles: List<Role>
)
