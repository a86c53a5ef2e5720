/*
 * Holds one contract amendment as immutable values, with its stage nested as a Stage object and
 * status fields kept as raw integers.
 */
package com.zoho.contract.contractactivity.model.approvalactivity.approvalcontractresponse

import androidx.annotation.Keep

@Keep
data class Amendment(
    val docSource: Int,
    val endOption: Int,
    val id: String,
    val isCurrent: Boolean,
    val latestCycleNumber: Int,
    val modifiedTime: String,
    val number: Int,
    val stage: Stage,
    val startOption: Int,
    val systemStatus: Int,
    val type: Int
)
