package com.zoho.sign.sdk.creator.model

import T6.c_2
import androidx.annotation.Keep

/**
 * The list defaults to empty when the constructor gets no argument.
 */
@Keep
data class CountryCodePicker(
    @c_2("country_codes") val countryCodeList : List<CountryCode> = listOf(),
)
