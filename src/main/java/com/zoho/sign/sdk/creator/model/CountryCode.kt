/*
 * Gson-mapped country entry; JSON key dial_code fills dialCode, other keys match names.
 */
package com.zoho.sign.sdk.creator.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class CountryCode(
    val name: String,
    val flag: String,
    val code: String,
    @SerializedName("dial_code") val dialCode: String
)
