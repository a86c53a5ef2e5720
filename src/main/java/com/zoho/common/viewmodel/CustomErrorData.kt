/*
 * Holds error details: an error code, an HTTP status, a message and optional exception texts.
 */
package com.zoho.common.viewmodel

import androidx.annotation.Keep

@Keep
data class CustomErrorData(
    val errorCode: Int,
    val httpCode: Int,
    val message: String,
    val exceptionMessage: String?,
    val exceptionMessageHint: String?,
)
