/*
 * Pairs a stage's apiName with its name; both are non-null strings.
 */
package com.zoho.contract.model.actionbuttondata.submitforapproval

import androidx.annotation.Keep

@Keep
data class Stage(
    val apiName: String,
    val name: String
)
