/*
 * Describes one amendment: its dates, start and end options, numbering, status, type and stage.
 */
package com.zoho.common.model.activitiesmodel.approvaldata

import androidx.annotation.Keep

/**
 * Dates and times stay as raw strings, and options, status and type stay as integer codes that
 * nothing here interprets.
 */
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
