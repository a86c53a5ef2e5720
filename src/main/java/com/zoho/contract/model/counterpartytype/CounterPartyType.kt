/*
 * The type of a counterparty, given as its API name, id and name.
 */
package com.zoho.contract.model.counterpartytype

import androidx.annotation.Keep

@Keep
data class CounterPartyType(
    val apiName: String,
    val id: String,
    val name: String
)
