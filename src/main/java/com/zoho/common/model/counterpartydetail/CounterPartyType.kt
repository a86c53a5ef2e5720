/*
 * Describes a counterparty's type by its nullable API name, id and name.
 */
package com.zoho.common.model.counterpartydetail

import androidx.annotation.Keep

@Keep
data class CounterPartyType(
    val apiName: String?,
    val id: String?,
    val name: String?
)
