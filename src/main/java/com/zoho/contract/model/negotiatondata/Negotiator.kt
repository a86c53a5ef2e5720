/*
 * Describes one negotiator: identity, current contract role, an integer permissions value, and who
 * added and modified the record, with both times kept as strings.
 */
package com.zoho.contract.model.negotiatondata

import androidx.annotation.Keep

@Keep
data class Negotiator(
    val addedBy: AddedBy,
    val addedTime: String,
    val currentContractRole: String,
    val displayName: String,
    val emailId: String,
    val id: String,
    val modifiedBy: ModifiedBy,
    val modifiedTime: String,
    val password: String,
    val permissions: Int
)
