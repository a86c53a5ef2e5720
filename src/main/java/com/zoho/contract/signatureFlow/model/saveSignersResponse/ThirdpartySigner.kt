/*
 * Describes one third-party signer by display name, email, language and order, with untyped
 * actions and no id field.
 */
package com.zoho.contract.signatureFlow.model.saveSignersResponse

import androidx.annotation.Keep

@Keep
data class ThirdpartySigner(
    val actions: List<Any>,
    val displayName: String,
    val emailId: String,
    val language: String,
    val order: Int
)
