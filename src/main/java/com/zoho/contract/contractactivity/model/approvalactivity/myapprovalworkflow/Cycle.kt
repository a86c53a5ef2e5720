/*
 * Pairs an approval workflow with a contract workflow; neither may be null.
 */
package com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow

import androidx.annotation.Keep

@Keep
data class Cycle(
    val approvalworkflow: Approvalworkflow,
    val contractworkflow: Contractworkflow
)
