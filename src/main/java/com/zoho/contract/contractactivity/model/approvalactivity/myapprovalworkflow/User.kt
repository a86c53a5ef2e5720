/*
 * Describes one user with approval actions, delegations and identity fields; every field is
 * nullable.
 */
package com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow

import androidx.annotation.Keep

@Keep
data class User(
    val approvalActions: List<ApprovalAction>?,
    val displayName: String?="",
    val emailId: String?="",
    val id: String?="",
    val zuid: Long?=null,
    val delegation: ArrayList<DelegateUserX>?
)
