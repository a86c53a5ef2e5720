/*
 * Carries the data for adding a counterparty. Only name and type are required, and every other
 * field, including the user list, defaults to null.
 */
package com.zoho.common.model.addcounterpartypayload

import androidx.annotation.Keep

@Keep
data class AddCounterpartyPayloadData(
    val name: String,
    val counterPartyType: String,
    val country: String? = null,
    val address: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipCode: String? = null,
    val website: String? = null,
    val users: List<AddedUser>? = null,
    val buildingNumber: String? = null
)
