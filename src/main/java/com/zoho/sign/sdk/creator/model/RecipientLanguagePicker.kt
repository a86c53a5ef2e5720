/*
 * Wraps the list of language entries that Gson reads from the JSON "languages" array.
 */
package com.zoho.sign.sdk.creator.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class RecipientLanguagePicker(
    @SerializedName("languages") val languageList: List<RecipientLanguage> = emptyList()
)
