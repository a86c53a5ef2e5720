package com.zoho.contract.model.contractsummary

import T6.c_2

import androidx.annotation.Keep

import com.zoho.contract.model.contractapprovalworkflowdata.Errors

/**
 * Errors is shared from the approval workflow model package, not defined here.
 */
@Keep
data class ContractSummaryDetails(
    @field:c_2("contractdashboardgroups")
    val contractdashboardgroups: List<Contractdashboardgroup>,
    @field:c_2("Errors")
    val errors: Errors
)
