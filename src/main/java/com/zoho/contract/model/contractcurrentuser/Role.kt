/*
 * Same fields as ActiveRole, used as the element type of Currentcontractuser.roles.
 */
package com.zoho.contract.model.contractcurrentuser

import androidx.annotation.Keep

@Keep
data class Role(
    val apiName: String,
    val name: String,
    val permissions: Int
)
