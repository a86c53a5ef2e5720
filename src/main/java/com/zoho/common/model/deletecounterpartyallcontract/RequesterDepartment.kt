/*
 * Immutable pair of an API name and a readable name, both non-null strings.
 */
package com.zoho.common.model.deletecounterpartyallcontract

import androidx.annotation.Keep

@Keep
data class RequesterDepartment(
    val apiName: String,
    val name: String
)
