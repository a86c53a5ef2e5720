/*
 * Carries a signer's authentication setting as one required integer, auth_type.
 */
package com.zoho.contract.signatureFlow.model.apiResponseData.signUserListPayload

import androidx.annotation.Keep

@Keep
data class Authentication(
    val auth_type: Int
)
