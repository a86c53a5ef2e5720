/*
 * Wraps a non-null list of Signer values, each holding three signer groups.
 */
package com.zoho.contract.signatureFlow.model.saveSignersResponse

import androidx.annotation.Keep

@Keep
data class SaveSignersResponse(
    val signers: List<Signer>
)
