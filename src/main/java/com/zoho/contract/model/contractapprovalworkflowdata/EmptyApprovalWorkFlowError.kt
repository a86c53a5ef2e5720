/*
 * Holds one Errors value in a property itself named Errors.
 */
package com.zoho.contract.model.contractapprovalworkflowdata

import androidx.annotation.Keep

@Keep
data class EmptyApprovalWorkFlowError(
    val Errors: Errors
)
