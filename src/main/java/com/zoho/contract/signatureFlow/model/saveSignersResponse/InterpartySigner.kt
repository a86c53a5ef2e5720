/*
 * Describes one inter-party signer by id, display name, email, org-user flag and position in
 * order, with untyped actions.
 */
package com.zoho.contract.signatureFlow.model.saveSignersResponse

import androidx.annotation.Keep

@Keep
data class InterpartySigner(
    val actions: List<Any>,
    val displayName: String,
    val emailId: String,
    val id: String,
    val isOrgUser: Boolean,
    val order: Int,
    val zuid: Long
)
