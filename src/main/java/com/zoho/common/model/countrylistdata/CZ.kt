/*
 * Immutable pairing of a multilingual country name with its dialing-code string.
 */
package com.zoho.common.model.countrylistdata

import androidx.annotation.Keep

@Keep
data class CZ(
    val countryName: CountryName,
    val dialCode: String
) {
    override fun toString(): String =
        "CZ(countryName=$countryName, dialCode=$dialCode)"
}
