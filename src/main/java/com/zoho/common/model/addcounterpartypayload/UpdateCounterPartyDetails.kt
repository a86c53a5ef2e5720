package com.zoho.common.model.addcounterpartypayload

import androidx.annotation.Keep

/**
 * Represents the details of a counterparty.
 *
 * @param name The name of the counterparty.
 * @param counterPartyType The type of the counterparty.
 * @param country The country where the counterparty is located.
 * @param address The address of the counterparty.
 * @param city The city where the counterparty is located.
 * @param state The state where the counterparty is located.
 * @param zipCode The zip code of the counterparty.
 * @param website The website of the counterparty.
 * @param users A list of users associated with the counterparty.
 * @param buildingNumber The building number of the counterparty's address.
 */
@Keep
data class UpdateCounterPartyDetails(
    val name: String? = null,
    val counterPartyType: String? = null,
    val country: String? = null,
    val address: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipCode: String? = null,
    val website: String? = null,
    val users: List<AddedUser>? = null,
    val buildingNumber: String? = null
)
