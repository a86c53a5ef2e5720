/*
 * Pairs a CountryName with a dialCode string immutably, preserved through shrinking by @Keep.
 */
package com.zoho.common.model.countrylistdata

import androidx.annotation.Keep

@Keep
data class SZ(
    val countryName: CountryName,
    val dialCode: String,
) {
    override fun toString() = "SZ(countryName=$countryName, dialCode=$dialCode)"
}
