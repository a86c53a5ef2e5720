/*
 * Wraps a list of Contract records with an Errors object; the capital-E "Errors" key maps onto the
 * errors property.
 */
package com.zoho.contract.model.contractdetail

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.zoho.contract.model.contractapprovalworkflowdata.Errors

@Keep
data class ContractBasicDetails(@SerializedName("contracts") val contracts:List<Contract>,
                           @SerializedName("Errors") val errors:Errors)
