/*
 * Groups the interparty and third-party signer lists with a receivers list whose entries stay
 * untyped.
 */
package com.zoho.contract.signatureFlow.model.apiResponseData.fetchSignersListResponse

import androidx.annotation.Keep

@Keep
data class Signer(
    val interpartySigners: List<InterpartySigner>,
    val receivers: List<Any>,
    val thirdpartySigners: List<ThirdpartySigner>
)
