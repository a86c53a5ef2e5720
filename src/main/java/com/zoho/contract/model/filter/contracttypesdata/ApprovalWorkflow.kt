/*
 * Immutable pairing of an approval workflow's API name and display name.
 */
package com.zoho.contract.model.filter.contracttypesdata

import androidx.annotation.Keep

@Keep
data class ApprovalWorkflow(
    val apiName: String,
    val name: String
)
