/*
 * Holds one interparty signer's name, email, id, zuid, order and org-user flag, with actions left
 * untyped.
 */
package com.zoho.contract.signatureFlow.model.apiResponseData.fetchSignersListResponse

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
