/*
 * Top-level response wrapper whose only content is the list of Signer groups.
 */
package com.zoho.contract.signatureFlow.model.apiResponseData.fetchSignersListResponse

import androidx.annotation.Keep

@Keep
data class SignersListResponse(
    val signers: List<Signer>
)
