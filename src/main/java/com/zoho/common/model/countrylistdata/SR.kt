/*
 * Pairs a CountryName with a dialCode string in an immutable, @Keep-protected value.
 */
package com.zoho.common.model.countrylistdata

import androidx.annotation.Keep

@Keep
data class SR(
    val countryName: CountryName,
    val dialCode: String,
) {
    override fun toString() = "SR(countryName=$countryName, dialCode=$dialCode)"
}
