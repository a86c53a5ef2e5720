/*
 * Pairs a non-null apiName with a non-null name; @Keep preserves both.
 */
package com.zoho.counterparties.model.deletecounterpartyallcontract

import androidx.annotation.Keep

@Keep
data class RequesterDepartment(
    val apiName: String,
    val name: String
)
