/*
 * Holds two strings, Type and id; @Keep stops code shrinking from renaming or removing them.
 */
package com.zoho.contract.signatureFlow.model.apiResponseData.signersAddedResponse

import androidx.annotation.Keep

@Keep
data class SignersAddedResponse (
    val Type: String,
    val id: String
)
