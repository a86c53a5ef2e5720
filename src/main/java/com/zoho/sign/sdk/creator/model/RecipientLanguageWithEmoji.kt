package com.zoho.sign.sdk.creator.model

import androidx.annotation.Keep

@Keep
internal data class RecipientLanguageWithEmoji(
    val languageName : String,
    val languageCode : String,
    val flag : String
)
