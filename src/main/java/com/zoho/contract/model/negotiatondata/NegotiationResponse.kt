/*
 * Holds a parsed list of negotiators together with an Errors object, which Gson reads from the
 * JSON key "Errors".
 */
package com.zoho.contract.model.negotiatondata

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.zoho.contract.model.contractapprovalworkflowdata.Errors

@Keep
data class NegotiationResponse(
    val negotiators: List<Negotiator>,
    @field:SerializedName("Errors")
    val errors: Errors
)
