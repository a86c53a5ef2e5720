/*
 * Bundles country-list data: countries stays an untyped Gson JsonObject, while the code list and
 * the Indian and US state lists are typed.
 */
package com.zoho.common.model.countrylistdata

import com.google.gson.JsonObject

import androidx.annotation.Keep

@Keep
data class CountryListResponse (
    val countries: JsonObject,
    val countryCodeList: List<String>,
    val indianStates: List<IndianState>,
    val usStates: List<UsState>
) {
    override fun toString(): String =
        "CountryListResponse(countries=$countries, countryCodeList=$countryCodeList, indianStates=$indianStates, usStates=$usStates)"
}
