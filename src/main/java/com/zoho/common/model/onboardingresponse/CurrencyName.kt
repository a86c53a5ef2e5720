/*
 * Holds a currency's name in ten languages, one field per language code, and any absent name
 * defaults to an empty string.
 */
package com.zoho.common.model.onboardingresponse

import androidx.annotation.Keep

@Keep
data class CurrencyName(
    val de: String = "",
    val en: String = "",
    val es: String = "",
    val fr: String = "",
    val it: String = "",
    val ja: String = "",
    val nl: String = "",
    val ru: String = "",
    val zh: String = "",
    val zh_TW: String = ""
)
