/*
 * Plain time and type pair, like ApprovalAction but without Parcel support.
 */
package com.zoho.contract.model.approvalcycledata

import androidx.annotation.Keep

@Keep
data class ApprovalActionX(
    val time: String,
    val type: Int
)
