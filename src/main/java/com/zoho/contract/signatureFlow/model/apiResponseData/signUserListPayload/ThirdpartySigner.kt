/*
 * Immutable record of a third-party signer's display name, email, language and host.
 */
package com.zoho.contract.signatureFlow.model.apiResponseData.signUserListPayload

import androidx.annotation.Keep

@Keep
data class ThirdpartySigner (
    val displayName: String,
    val emailId: String,
    val host: Host,
    val language: String
)
