/*
 * Holds one approval action's message, time and integer type code.
 */
package com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow

import androidx.annotation.Keep

@Keep
data class ApprovalAction(
    val message: String,
    val time: String,
    val type: Int
)
