/*
 * Wraps the list of approval contract entries from one response.
 */
package com.zoho.common.model.activitiesmodel.approvaldata

import androidx.annotation.Keep

@Keep
data class AllApprovalResponae(
    val approvalcontracts: List<Approvalcontract>
)
