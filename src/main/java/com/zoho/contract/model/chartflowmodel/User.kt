/*
 * Holds a person's name, an integer level and a zuid that may be null.
 */
package com.zoho.contract.model.chartflowmodel

import androidx.annotation.Keep

@Keep
data class User(
    val name: String,
    val level: Int,
    val zuid: String?
)
