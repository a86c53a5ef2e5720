/*
 * Pairs a non-null message string with a non-null integer status.
 */
package com.zoho.contract.model.actionbuttondata.approvalinfodata

import androidx.annotation.Keep

@Keep
data class ApprovalInfoResponse(
        val message: String,
        val status: Int
)
