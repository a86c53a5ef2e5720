/*
 * Immutable record of a currency's code, name, symbol, decimal and number, all non-nullable.
 */
package com.zoho.common.model.orginfo

import androidx.annotation.Keep

@Keep
data class Currency(
    val currency_code: String,
    val currency_decimal: Int,
    val currency_name: String,
    val currency_number: Int,
    val currency_symbol: String
)
