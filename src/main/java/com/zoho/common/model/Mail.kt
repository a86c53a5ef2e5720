/*
 * Holds a single string field kept under the capitalised name Type.
 */
package com.zoho.common.model

import androidx.annotation.Keep

@Keep
data class Mail(
    val Type: String
)
