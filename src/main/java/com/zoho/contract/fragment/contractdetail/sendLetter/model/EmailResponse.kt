/*
 * Wraps a single result string from an email call.
 */
package com.zoho.contract.fragment.contractdetail.sendLetter.model

import androidx.annotation.Keep

@Keep
data class EmailResponse(
    val result: String
)
