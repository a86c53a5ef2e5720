/*
 * Receiver with nullable name, email, language and order; any of them may be absent.
 */
package com.zoho.contract.signatureFlow.model.saveSignersPayload

import androidx.annotation.Keep

@Keep
data class Receiver(
    val displayName: String?,
    val emailId: String?,
    val language: String?,
    val order: Int?
)
