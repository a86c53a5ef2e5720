/*
 * Describes one contract workflow: its cycle numbers, number, type and user groups, with status as
 * its only nullable field.
 */
package com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow

import androidx.annotation.Keep

@Keep
data class Contractworkflow(
    val approvalContractCycleNumber: Int,
    val contractCycleNumber: Int,
    val number: Int,
    val status: Int?,
    val type: Int,
    val userGroups: List<UserGroup>
)
