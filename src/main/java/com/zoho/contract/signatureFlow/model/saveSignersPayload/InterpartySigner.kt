/*
 * Every field is nullable, so a signer can be built with only the known values.
 */
package com.zoho.contract.signatureFlow.model.saveSignersPayload

import androidx.annotation.Keep

@Keep
data class InterpartySigner(
    val authentication: Authentication?,
    val id : String?,
    val language : String?,
    val message : String?,
    val order: Int?,
    val old_id: String?
)
