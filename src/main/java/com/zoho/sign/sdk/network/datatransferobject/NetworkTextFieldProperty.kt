/*
 * Carries a text field's formatting and editing limits as JSON data, with each property mapped to
 * a snake_case key.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Kept from shrinking because Gson maps these fields by reflection; every parameter has a default,
 * so an absent key leaves false, zero or an empty string.
 */
@Keep
data class NetworkTextFieldProperty(

    @Expose
    @SerializedName("is_italic")
    val isItalic: Boolean = false,
    @Expose
    @SerializedName("font_color")
    val fontColor: String? = "",
    @Expose
    @SerializedName("font_size")
    val fontSize: Float = 0f,
    @Expose
    @SerializedName("is_read_only")
    val isReadOnly: Boolean = false,
    @Expose
    @SerializedName("is_bold")
    val isBold: Boolean = false,
    @Expose
    @SerializedName("font")
    val font: String? = "",
    @Expose
    @SerializedName("is_fixed_height")
    val isFixedHeight: Boolean = false,
    @Expose
    @SerializedName("is_fixed_width")
    val isFixedWidth: Boolean = false,
    @Expose
    @SerializedName("max_field_length")
    val maxFieldLength: Int = 0
)
