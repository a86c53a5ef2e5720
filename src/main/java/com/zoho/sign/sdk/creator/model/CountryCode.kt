package com.zoho.sign.sdk.creator.model

import T6.c_2
import androidx.annotation.Keep

@Keep
data class CountryCode(
    val name: String,
    val flag: String,
    val code: String,
    @c_2("dial_code") val dialCode: String
)
