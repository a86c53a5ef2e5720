package com.zoho.contract.model.previousapprovaldata

import androidx.annotation.Keep

/**
 * hasDivider defaults to true when the constructor call omits it.
 */
@Keep
data class LevelItem(
    val key: String,
    val groupStatus: String,
    val levelStatus: String,
    val approvals: List<ApprovalItem>,
    val hasDivider: Boolean = true
)
