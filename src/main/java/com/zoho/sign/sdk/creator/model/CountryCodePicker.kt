/*
 * Gson wrapper for the country_codes array, defaulting to an empty list.
 */
package com.zoho.sign.sdk.creator.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class CountryCodePicker(
    @SerializedName("country_codes") val countryCodeList : List<CountryCode> = listOf(),
)
