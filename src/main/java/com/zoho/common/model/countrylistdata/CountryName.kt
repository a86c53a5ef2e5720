/*
 * Holds one country's name in ten languages, one string per locale-code field; @Keep stops code
 * shrinking from renaming or removing these fields.
 */
package com.zoho.common.model.countrylistdata

import androidx.annotation.Keep

@Keep
data class CountryName(
    val de: String,
    val en: String,
    val es: String,
    val fr: String,
    val it: String,
    val ja: String,
    val nl: String,
    val ru: String,
    val zh: String,
    val zh_TW: String
) {
    override fun toString(): String =
        "CountryName(de=$de, en=$en, es=$es, fr=$fr, it=$it, ja=$ja, nl=$nl, ru=$ru, zh=$zh, zh_TW=$zh_TW)"
}
