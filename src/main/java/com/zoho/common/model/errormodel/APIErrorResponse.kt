/*
 * Wraps exactly one Errors object in a non-null field.
 */
package com.zoho.common.model.errormodel

import androidx.annotation.Keep

@Keep
data class APIErrorResponse(
        val Errors:Errors
)
