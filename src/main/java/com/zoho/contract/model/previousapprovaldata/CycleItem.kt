/*
 * One numbered approval cycle with an optional download URL and its levels.
 */
package com.zoho.contract.model.previousapprovaldata

import androidx.annotation.Keep

@Keep
data class CycleItem(
    val cycleNumber: Int,
    val downloadUrl: String?,
    val levels: List<LevelItem>
)
