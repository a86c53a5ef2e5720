/*
 * Pairs a CountryName with a dialCode string; toString prints both fields.
 */
package com.zoho.common.model.countrylistdata

import androidx.annotation.Keep

@Keep
data class AD(
    val countryName: CountryName,
    val dialCode: String
) {
    override fun toString(): String =
        "AD(countryName=$countryName, dialCode=$dialCode)"
}
