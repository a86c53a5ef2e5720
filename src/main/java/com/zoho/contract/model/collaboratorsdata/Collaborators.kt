package com.zoho.contract.model.collaboratorsdata

import T6.c_2
import androidx.annotation.Keep
import com.zoho.contract.model.contractapprovalworkflowdata.Errors

/**
 * Kept from shrinking; errors reuses the Errors type from contractapprovalworkflowdata.
 */
@Keep
data class Collaborators(
    val collaborators: List<Collaborator>,
    @c_2("Errors")
    val errors: Errors
)
