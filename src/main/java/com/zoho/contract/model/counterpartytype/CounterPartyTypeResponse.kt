package com.zoho.contract.model.counterpartytype

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.zoho.contract.model.contractapprovalworkflowdata.Errors

/**
 * Kept through shrinking. Only errors is tagged with SerializedName and "Errors"; counterparties is not.
 */
@Keep
data class CounterPartyTypeResponse(
    val counterparties: List<Counterparty>,
    @SerializedName("Errors")
    val errors: Errors
)
