/*
 * Describes one renewal or extension record, with its nested stage and file details; every field
 * is nullable.
 */
package com.zoho.contract.model.renewalresponsedata

import androidx.annotation.Keep

@Keep
data class Renewal(
    val currency: Int?,
    val docSource: Int?,
    val endInActualDate: String?,
    val id: String?,
    val number: Int?,
    val period: Int?,
    val sequenceNumber: Int?,
    val activityTime: String?,
    val signBy: Int?,
    val stage: Stage?,
    val startDate: String?,
    val specificDate: String?,
    val systemStatus: Int?,
    val term: Int?,
    val fee: Float?,
    val notes : String?,
    val fileDetail: FileDetail?
)
