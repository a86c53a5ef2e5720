/*
 * Holds one contract-type workflow and its user groups; only name may be null.
 */
package com.zoho.contract.model.contractapprovalworkflowdata

import androidx.annotation.Keep

@Keep
data class Contracttypeworkflow(
    val apiName: String,
    val name: String?,
    val status: Int,
    val type: Int,
    val userGroups: MutableList<UserGroup>
)
