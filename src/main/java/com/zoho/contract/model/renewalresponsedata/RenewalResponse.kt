/*
 * Wraps a response that carries renewals and extensions, both as Renewal lists, plus an Errors
 * object.
 */
package com.zoho.contract.model.renewalresponsedata

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.zoho.contract.model.contractapprovalworkflowdata.Errors

/**
 * The SerializedName keys fix the JSON names, including the capitalized Errors key.
 */
@Keep
data class RenewalResponse(
    @SerializedName("renewals")
    val renewals: List<Renewal>,
    @SerializedName("extensions")
    val extensions: List<Renewal>,
    @SerializedName("Errors")
    val errors: Errors
)
