/*
 * Holds a reminder reply's type, result and errors; all three are nullable, and errors come from
 * the "Errors" key.
 */
package com.zoho.contract.model.sendreminder

import com.zoho.contract.model.contractapprovalworkflowdata.Errors

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class ReminderResponse(
    val Type: String?,
    val result: String?,
    @SerializedName("Errors")
    val Errors : Errors?
)
