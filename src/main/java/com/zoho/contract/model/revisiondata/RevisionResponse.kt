/*
 * Wraps the list of revisions together with an error object read from the capitalised "Errors"
 * key.
 */
package com.zoho.contract.model.revisiondata

import androidx.annotation.Keep

import com.zoho.contract.model.contractapprovalworkflowdata.Errors

import com.google.gson.annotations.SerializedName

@Keep
data class RevisionResponse(
    val revisions: List<Revision>,
    @SerializedName("Errors") val errors: Errors
)
