package com.zoho.contract.model.obligationdata

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zoho.contract.model.contractapprovalworkflowdata.Errors

/**
 * The obligation list comes under the JSON key "Obligation".
 */
@Keep
data class ObligationDataResponse(
    @SerializedName("Obligation")
    val obligation: List<Obligation>,
    @SerializedName("Errors")
    val errors: Errors
)
