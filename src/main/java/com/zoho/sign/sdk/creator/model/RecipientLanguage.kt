/*
 * Holds one language option read by Gson, mapping the JSON keys "language" and "language_code" to
 * its two fields.
 */
package com.zoho.sign.sdk.creator.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class RecipientLanguage(
    @SerializedName("language") val languageName: String,
    @SerializedName("language_code") val languageCode: String

)
