/*
 * Pairs the list of current-user records with the response's Errors object.
 */
package com.zoho.contract.model.contractcurrentuser

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zoho.contract.model.contractapprovalworkflowdata.Errors

@Keep
data class ContractCurrentUserData(
    val currentcontractuser: List<Currentcontractuser>,
    @SerializedName("Errors")
    val errors: Errors,
)
