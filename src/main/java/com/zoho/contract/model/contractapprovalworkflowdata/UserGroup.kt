/*
 * Pairs a group id with the list of User entries in that group.
 */
package com.zoho.contract.model.contractapprovalworkflowdata

import androidx.annotation.Keep

@Keep
data class UserGroup(
    val id: String,
    val users: List<User>
)
