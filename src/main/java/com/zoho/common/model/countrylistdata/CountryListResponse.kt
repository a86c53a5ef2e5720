package com.zoho.common.model.countrylistdata

import S6.r_2

import androidx.annotation.Keep

/**
 * All four properties are non-null, but each list may still be empty.
 */
@Keep
data class CountryListResponse (
    val countries: r_2,
    val countryCodeList: List<String>,
    val indianStates: List<IndianState>,
    val usStates: List<UsState>
) {
    override fun toString(): String =
        "CountryListResponse(countries=$countries, countryCodeList=$countryCodeList, indianStates=$indianStates, usStates=$usStates)"
}
