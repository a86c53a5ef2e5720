/*
 * Describes one amendment: dates, start and end options, stage, primary contact, resource link,
 * and integer status and type codes.
 */
package com.zoho.contract.model.amendmentcontract.checkamendmentcontract

import androidx.annotation.Keep

@Keep
data class Amendment(
    val docSource: Int,
    val endDate: String,
    val effectiveDate: String,
    val endOption: Int,
    val id: String,
    val notes: String,
    val number: Int,
    val primaryContact: PrimaryContact,
    val resourceId: String,
    val resourceUrl: String,
    val sequenceNumber: Int,
    val stage: Stage,
    val startOption: Int,
    val systemStatus: Int,
    val type: Int,
)
