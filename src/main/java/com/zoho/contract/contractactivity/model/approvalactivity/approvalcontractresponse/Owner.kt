/*
 * Immutable owner record holding a display name, an email id and a string id.
 */
package com.zoho.contract.contractactivity.model.approvalactivity.approvalcontractresponse

import androidx.annotation.Keep

@Keep
data class Owner(
    val displayName: String,
    val emailId: String,
    val id: String
)
