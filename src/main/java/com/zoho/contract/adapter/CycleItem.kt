/*
 * Holds one numbered cycle's approvals, grouped by string key; the map may be null.
 */
package com.zoho.contract.adapter

import androidx.annotation.Keep
import com.zoho.contract.model.approvalcycledata.ApprovalData

@Keep
data class CycleItem(
    val cycleNumber: Int,
    val approvals: Map<String, List<ApprovalData>>?,
    val downloadUrl: String?
)
