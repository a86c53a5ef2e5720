package com.zoho.contract.model.obligationdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zoho.contract.model.contractapprovalworkflowdata.Errors

/**
 * Property name Obligation is itself the JSON key; renaming it breaks parsing.
 */
@Keep
data class ObligationDataResponse(
    val Obligation: List<Obligation>,
    @SerializedName("Errors")
    val errors: Errors
)
