/*
 * Pairs a language's name and code with a flag string, with no JSON key mapping.
 */
package com.zoho.sign.sdk.creator.model

import androidx.annotation.Keep

@Keep
data class RecipientLanguageWithEmoji(
    val languageName : String,
    val languageCode : String,
    val flag : String
)
