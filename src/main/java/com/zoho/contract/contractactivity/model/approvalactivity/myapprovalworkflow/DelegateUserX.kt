/*
 * Records one delegation, with nullable By and To values, its order, approval actions and a time.
 */
package com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow

import androidx.annotation.Keep
import com.zoho.contract.model.approvalcycledata.By
import com.zoho.contract.model.approvalcycledata.To

@Keep
data class DelegateUserX(
    val approvalActions: List<ApprovalAction>,
    val by: By?,
    val order: Int,
    val time: String?="",
    val to: To?
)
