/*
 * Holds the mutable formatting, sizing and identity settings of one text field, with defaults such
 * as fontSize -1, font Roboto and maxFieldLength 0.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseTextFieldProperty(
    var isItalic: Boolean = false,
    var fontColor: String? = null,
    var fontSize: Float = -1f,
    var isReadOnly: Boolean = false,
    var isBold: Boolean = false,
    var font: String? = "Roboto",
    var fieldType: String? = null,
    var fieldName: String? = null,
    var isFixedWidth: Boolean = false,
    var isFixedHeight: Boolean = false,
    var maxFieldLength: Int = 0,
)
