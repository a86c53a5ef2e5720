/*
 * Maps the Errors, contracttypeworkflow and cycles JSON keys through SerializedName; every field
 * is nullable, so callers must check each before use.
 */
package com.zoho.contract.model.contractapprovalworkflowdata

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.zoho.contract.model.approvalcycledata.Cycle

@Keep
data class ContractApprovalResponse(
    @SerializedName("Errors")
    val error: Errors?,
    @SerializedName("contracttypeworkflow")
    val contractTypeWorkFlow: MutableList<Contracttypeworkflow>?,
    @SerializedName("cycles")
    val cycles: MutableList<Cycle>?
)
