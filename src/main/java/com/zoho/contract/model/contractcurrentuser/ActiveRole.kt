/*
 * Carries a role's apiName, name and an integer permissions value.
 */
package com.zoho.contract.model.contractcurrentuser

import androidx.annotation.Keep

@Keep
data class ActiveRole(
    val apiName: String,
    val name: String,
    val permissions: Int
)
