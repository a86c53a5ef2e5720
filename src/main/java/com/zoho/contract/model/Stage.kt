/*
 * Pairs a stage's apiName with its name, both required non-null strings.
 */
package com.zoho.contract.model

import androidx.annotation.Keep

@Keep
data class Stage(
    val apiName: String,
    val name: String
)
