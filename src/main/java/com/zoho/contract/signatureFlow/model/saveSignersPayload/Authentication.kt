/*
 * Wraps one nullable integer auth type, so null can stand for no value.
 */
package com.zoho.contract.signatureFlow.model.saveSignersPayload

import androidx.annotation.Keep

@Keep
data class Authentication(
    val auth_type : Int?
)
