/*
 * Immutable pairing of a multilingual country name with its dialing-code string.
 */
package com.zoho.common.model.countrylistdata

import androidx.annotation.Keep

@Keep
data class CV(
    val countryName: CountryName,
    val dialCode: String
) {
    override fun toString(): String =
        "CV(countryName=$countryName, dialCode=$dialCode)"
}
