/*
 * Immutable holder pairing a CountryName with a dialCode string, kept by @Keep.
 */
package com.zoho.common.model.countrylistdata

import androidx.annotation.Keep

@Keep
data class SL(
    val countryName: CountryName,
    val dialCode: String,
) {
    override fun toString() = "SL(countryName=$countryName, dialCode=$dialCode)"
}
