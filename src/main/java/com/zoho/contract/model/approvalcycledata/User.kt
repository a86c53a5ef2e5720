/*
 * Person in an approval group, with optional actions, zuid and delegation steps.
 */
package com.zoho.contract.model.approvalcycledata

import androidx.annotation.Keep

@Keep
data class User(
    val approvalActions: List<ApprovalAction>?,
    val displayName: String,
    val emailId: String,
    val id: String,
    val zuid: Long?,
    val delegation: java.util.ArrayList<DelegationUser>?,
)
