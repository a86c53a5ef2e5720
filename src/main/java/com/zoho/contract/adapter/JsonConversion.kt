/*
 * One named entry with an optional URL and email; equality compares all three fields.
 */
package com.zoho.contract.adapter

import androidx.annotation.Keep

@Keep
data class JsonConversion(
    val name: String,
    val url: String?,
    val email: String?
)
