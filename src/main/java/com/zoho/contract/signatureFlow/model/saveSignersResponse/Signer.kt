/*
 * Groups inter-party signers, receivers and third-party signers in non-null lists, and receivers
 * reuse the Receiver type from the payload package.
 */
package com.zoho.contract.signatureFlow.model.saveSignersResponse

import androidx.annotation.Keep
import com.zoho.contract.signatureFlow.model.saveSignersPayload.Receiver

@Keep
data class Signer(
    val interpartySigners: List<InterpartySigner>,
    val receivers: List<Receiver>,
    val thirdpartySigners: List<ThirdpartySigner>
)
