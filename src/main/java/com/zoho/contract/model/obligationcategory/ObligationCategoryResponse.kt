/*
 * Wraps a decoded response holding the list of obligation categories and an Errors object read
 * from the capitalized "Errors" key.
 */
package com.zoho.contract.model.obligationcategory

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zoho.contract.model.contractapprovalworkflowdata.Errors

/**
 * Keep stops shrinking from renaming fields that Gson matches by name.
 */
@Keep
data class ObligationCategoryResponse(
    val obligationcategories: List<Obligationcategory>,
    @SerializedName("Errors")
    val errors: Errors
)
