package com.zoho.contract.model.negotiatondata

import T6.c_2
import androidx.annotation.Keep
import com.zoho.contract.model.contractapprovalworkflowdata.Errors

/**
 * Reuses Errors from contractapprovalworkflowdata, so changes there also change this response.
 */
@Keep
data class NegotiationResponse(
    val negotiators: List<Negotiator>,
    @field:c_2("Errors")
    val errors: Errors
)
