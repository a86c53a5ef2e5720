/*
 * Wraps a nullable map from string keys to lists of ApprovalData entries.
 */
package com.zoho.contract.adapter.bindingadapter

import androidx.annotation.Keep

import com.zoho.contract.model.approvalcycledata.ApprovalData

@Keep
data class ApprovalCycleActivityResponse(
        val data : Map<String, List<ApprovalData>>?
)
