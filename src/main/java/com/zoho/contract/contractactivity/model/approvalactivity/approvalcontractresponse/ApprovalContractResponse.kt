/*
 * Wraps a list of Contract values, each carrying its own amendments.
 */
package com.zoho.contract.contractactivity.model.approvalactivity.approvalcontractresponse

import androidx.annotation.Keep

@Keep
data class ApprovalContractResponse(
    val contracts: List<Contract>
)
