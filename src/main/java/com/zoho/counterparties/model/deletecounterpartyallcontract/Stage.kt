/*
 * Pairs an apiName with a name; @Keep keeps them from shrinker renaming.
 */
package com.zoho.counterparties.model.deletecounterpartyallcontract

import androidx.annotation.Keep

@Keep
data class Stage(
    val apiName: String,
    val name: String
)
