/*
 * Third-party signer with id, name, email, language and order, each of them nullable.
 */
package com.zoho.contract.signatureFlow.model.saveSignersPayload

import androidx.annotation.Keep

@Keep
data class ThirdpartySigner(
    val id: String?,
    val displayName: String?,
    val emailId: String?,
    val language: String?,
    val order: Int?
)
