/*
 * Groups users under one id with an integer status and its status time.
 */
package com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow

import androidx.annotation.Keep

@Keep
data class UserGroup(
    val id: String,
    val status: Int,
    val statusTime: String,
    val users: List<User>
)
