/*
 * Immutable CountryName and dialCode holder whose toString prints both fields, kept by @Keep.
 */
package com.zoho.common.model.countrylistdata

import androidx.annotation.Keep

@Keep
data class SS(
    val countryName: CountryName,
    val dialCode: String,
) {
    override fun toString() = "SS(countryName=$countryName, dialCode=$dialCode)"
}
