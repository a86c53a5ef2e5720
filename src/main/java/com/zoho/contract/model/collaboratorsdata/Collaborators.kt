/*
 * Pairs the list of collaborators with an Errors object, which Gson reads from the capitalized
 * JSON key "Errors" rather than "errors".
 */
package com.zoho.contract.model.collaboratorsdata

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.zoho.contract.model.contractapprovalworkflowdata.Errors

@Keep
data class Collaborators(
    val collaborators: List<Collaborator>,
    @SerializedName("Errors")
    val errors: Errors
)
