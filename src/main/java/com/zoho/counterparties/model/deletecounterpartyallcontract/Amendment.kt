/*
 * Immutable data holder for one amendment that keeps its dates as strings and its source, options,
 * status and type as integer codes; @Keep keeps it intact under code shrinking.
 */
package com.zoho.counterparties.model.deletecounterpartyallcontract

import androidx.annotation.Keep
import com.zoho.common.model.deletecounterpartyallcontract.Stage

@Keep
data class Amendment(
    val docSource: Int,
    val effectiveDate: String,
    val endDate: String,
    val endOption: Int,
    val id: String,
    val isCurrent: Boolean,
    val latestCycleNumber: Int,
    val modifiedTime: String,
    val number: Int,
    val stage: Stage,
    val startDate: String,
    val startOption: Int,
    val systemStatus: Int,
    val type: Int
)
