/*
 * Pairs one approval record with the header item it is grouped under.
 */
package com.zoho.contract.adapter

import androidx.annotation.Keep
import com.zoho.contract.model.approvalcycledata.ApprovalData

@Keep
data class ApprovalDataWrapper(
    val approvalData: ApprovalData,
    val headerItem: HeaderItem
)
