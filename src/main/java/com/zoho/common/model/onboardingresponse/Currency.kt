/*
 * Describes one currency; code and symbol default to empty strings, while the other fields must be
 * supplied.
 */
package com.zoho.common.model.onboardingresponse

import androidx.annotation.Keep

@Keep
data class Currency(
    val currency_code: String = "",
    val currency_decimal: Int,
    val currency_name: CurrencyName,
    val currency_number: Int,
    val currency_symbol: String = ""
)
