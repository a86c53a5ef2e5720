/*
 * Wraps the response's non-null list of Action entries, which may be empty.
 */
package com.zoho.contract.signatureFlow.model.apiResponseData.sendForSignActionResponse

import androidx.annotation.Keep

@Keep
data class SendForSignatureApiReposne(
    val action: List<Action>
    )
