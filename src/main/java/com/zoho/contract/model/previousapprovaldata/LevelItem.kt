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

/** A level as the approval-cycle view model builds it: its number is the key, and a valid level (not "-1") carries a divider. */
fun LevelItem(levelNumber: String, groupStatus: String, levelStatus: String, isValidStatus: Boolean, approvalItemList: List<ApprovalItem>) =
    LevelItem(levelNumber, groupStatus, levelStatus, approvalItemList, isValidStatus)
