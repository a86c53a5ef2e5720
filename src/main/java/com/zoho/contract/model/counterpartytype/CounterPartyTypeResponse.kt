package com.zoho.contract.model.counterpartytype

import T6.c_2
import androidx.annotation.Keep
import com.zoho.contract.model.contractapprovalworkflowdata.Errors

/**
 * Kept through shrinking. Only errors is tagged with c_2 and "Errors"; counterparties is not.
 */
@Keep
data class CounterPartyTypeResponse(
    val counterparties: List<Counterparty>,
    @c_2("Errors")
    val errors: Errors
)
