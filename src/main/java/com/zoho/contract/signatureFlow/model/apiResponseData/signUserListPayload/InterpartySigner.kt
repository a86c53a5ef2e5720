/*
 * Describes a signer by authentication, host, language and message, keeping both id and old_id;
 * every field is required.
 */
package com.zoho.contract.signatureFlow.model.apiResponseData.signUserListPayload

import androidx.annotation.Keep

@Keep
data class InterpartySigner(
    val authentication: Authentication,
    val host: Host,
    val id: String,
    val language: String,
    val message: String,
    val old_id: String
)
