/*
 * A single activity entry with numeric ids, a text message and a Long performedOn value, and @Keep
 * preserves its members.
 */
package com.zoho.contract.contractactivity.model.activityresponse

import androidx.annotation.Keep

@Keep
data class ContractActivity(
    val actionNumber: Int,
    val id: Long,
    val initial: String,
    val message: String,
    val performedOn: Long,
    val zuid: Long)
