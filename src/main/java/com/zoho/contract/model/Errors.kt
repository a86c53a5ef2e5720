/*
 * Immutable record holding an error code and two error message strings.
 */
package com.zoho.contract.model

import androidx.annotation.Keep

@Keep
data class Errors(
        val APIErrorMessage: String,
        val ErrorCode: String,
        val ErrorMessage: String
)
