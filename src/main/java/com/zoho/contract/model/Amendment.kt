/*
 * Immutable record of one amendment: dates and times as strings, integer codes for options, status
 * and type, and a nested Stage.
 */
package com.zoho.contract.model

import androidx.annotation.Keep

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
    val sequenceNumber: Int,
    val stage: Stage,
    val startDate: String,
    val startOption: Int,
    val systemStatus: Int,
    val type: Int
)
