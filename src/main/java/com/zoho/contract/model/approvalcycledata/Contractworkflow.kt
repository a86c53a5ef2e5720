/*
 * Groups a contract workflow's cycle numbers, URLs, numeric status and type with its user groups.
 */
package com.zoho.contract.model.approvalcycledata

import androidx.annotation.Keep

@Keep
data class Contractworkflow(
    val approvalContractCycleNumber: Int,
    val contractCycleNumber: Int,
    val documentUrl: String,
    val downloadUrl: String?,
    val number: Int,
    val status: Int,
    val type: Int,
    val userGroups: List<UserGroup>
)
