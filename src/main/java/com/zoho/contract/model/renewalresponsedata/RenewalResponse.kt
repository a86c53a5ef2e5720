package com.zoho.contract.model.renewalresponsedata

import T6.c_2

import androidx.annotation.Keep

import com.zoho.contract.model.contractapprovalworkflowdata.Errors

/**
 * Both lists and errors are declared non-null. Extensions reuse the Renewal type.
 */
@Keep
data class RenewalResponse(
    @c_2("renewals")
    val renewals: List<Renewal>,
    @c_2("extensions")
    val extensions: List<Renewal>,
    @c_2("Errors")
    val errors: Errors
)
