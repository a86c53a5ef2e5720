/*
 * Immutable API name and name pair, built the same way as RequesterDepartment.
 */
package com.zoho.common.model.deletecounterpartyallcontract

import androidx.annotation.Keep

@Keep
data class Stage(
    val apiName: String,
    val name: String
)
