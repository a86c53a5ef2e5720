package com.zoho.contract.model.revisiondata

import androidx.annotation.Keep

import com.zoho.contract.model.contractapprovalworkflowdata.Errors

import T6.c_2

/**
 * Both fields are non-null here, unlike the nullable fields of ReminderResponse.
 */
@Keep
data class RevisionResponse(
    val revisions: List<Revision>,
    @c_2("Errors") val errors: Errors
)
