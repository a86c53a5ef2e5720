/*
 * Holds the same fields as ApprovalItem, but zuid and delegatedUserName default to null, so
 * callers may omit them.
 */
package com.zoho.contract.model.previousapprovaldata

import androidx.annotation.Keep
import com.zoho.contract.model.approvalcycledata.ApprovalActionData

@Keep
data class User(
    val displayName: String,
    val zuid: Long? = null,
    val isDelegatedUser: Boolean,
    val delegatedUserName: String? = null,
    val approvalActions: List<ApprovalActionData>?
)
