/*
 * Describes a recipient by name, email, host, message and language; only id may be null.
 */
package com.zoho.contract.signatureFlow.model.apiResponseData.signUserListPayload

import androidx.annotation.Keep

@Keep
data class Receiver(
    val id: String?,
    val displayName: String,
    val emailId: String,
    val host: Host,
    val message: String,
    val language: String
)
