/*
 * Carries a contract summary, made of dashboard group containers and an Errors object, read from
 * the JSON keys that SerializedName names.
 */
package com.zoho.contract.model.contractsummary

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.zoho.contract.model.contractapprovalworkflowdata.Errors

@Keep
data class ContractSummaryDetails(
    @field:SerializedName("contractdashboardgroups")
    val contractdashboardgroups: List<Contractdashboardgroup>,
    @field:SerializedName("Errors")
    val errors: Errors
)
