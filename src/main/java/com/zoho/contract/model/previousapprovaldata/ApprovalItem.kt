/*
 * One approver's entry: name, optional zuid, delegation flag, optional delegate name and a
 * nullable list of approval actions.
 */
package com.zoho.contract.model.previousapprovaldata

import androidx.annotation.Keep
import com.zoho.contract.model.approvalcycledata.ApprovalActionData

@Keep
data class ApprovalItem(
    val userName: String,
    val zuid: Long?,
    val isDelegatedUser: Boolean,
    val delegatedUserName: String?,
    val approvalActions: List<ApprovalActionData>?
)
