/*
 * Wraps a single Type string as the result of marking notifications read.
 */
package com.zoho.contracts.notification.model.markasread

import androidx.annotation.Keep

@Keep
data class MarkAsReadResponse(
    val Type: String
)
