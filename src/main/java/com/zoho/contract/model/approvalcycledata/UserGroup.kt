/*
 * Approval group holding its members and an optional numeric status.
 */
package com.zoho.contract.model.approvalcycledata

import androidx.annotation.Keep

@Keep
data class UserGroup(
    val id: String,
    val status: Int?,
    val statusTime: String,
    val users: List<User>
)
