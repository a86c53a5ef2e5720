/*
 * Immutable record pairing one approval workflow with one contract workflow.
 */
package com.zoho.contract.model.approvalcycledata

import androidx.annotation.Keep

@Keep
data class Cycle(
    val approvalworkflow: Approvalworkflow,
    val contractworkflow: Contractworkflow
)
