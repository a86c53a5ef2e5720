/*
 * Holds one third-party signer's name, email, language, order and Host, with actions kept untyped.
 */
package com.zoho.contract.signatureFlow.model.apiResponseData.fetchSignersListResponse

import androidx.annotation.Keep

@Keep
data class ThirdpartySigner(
    val actions: List<Any>,
    val displayName: String,
    val emailId: String,
    val host: Host,
    val language: String,
    val order: Int
)
