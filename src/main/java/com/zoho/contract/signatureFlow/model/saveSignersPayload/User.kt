/*
 * Bundles inter-party signers, receivers and third-party signers, and any of the three lists may
 * be null.
 */
package com.zoho.contract.signatureFlow.model.saveSignersPayload

import androidx.annotation.Keep

@Keep
data class User(
    val interpartySigners: List<InterpartySigner>?,
    val receivers: List<Receiver>?,
    val thirdpartySigners: List<ThirdpartySigner>?
)
