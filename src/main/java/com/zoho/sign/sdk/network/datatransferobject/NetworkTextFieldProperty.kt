package com.zoho.sign.sdk.network.datatransferobject

import T6.a_2
import T6.c_2

import androidx.annotation.Keep

/**
 * Every property has a default, so it builds with no arguments: not italic or bold, editable,
 * fontSize 0f, maxFieldLength 0.
 */
@Keep
internal data class NetworkTextFieldProperty(

    @a_2
    @c_2("is_italic")
    val isItalic: Boolean = false,
    @a_2
    @c_2("font_color")
    val fontColor: String? = "",
    @a_2
    @c_2("font_size")
    val fontSize: Float = 0f,
    @a_2
    @c_2("is_read_only")
    val isReadOnly: Boolean = false,
    @a_2
    @c_2("is_bold")
    val isBold: Boolean = false,
    @a_2
    @c_2("font")
    val font: String? = "",
    @a_2
    @c_2("is_fixed_height")
    val isFixedHeight: Boolean = false,
    @a_2
    @c_2("is_fixed_width")
    val isFixedWidth: Boolean = false,
    @a_2
    @c_2("max_field_length")
    val maxFieldLength: Int = 0
)
