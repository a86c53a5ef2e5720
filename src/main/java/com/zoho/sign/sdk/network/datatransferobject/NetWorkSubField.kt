/*
 * Holds one sub-field's position, size, page number, name, id and two flags, each bound by Gson to
 * the snake_case JSON key in its annotation.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which Gson
 * can use so that keys missing from the JSON keep these defaults.
 */
@Keep
data class NetWorkSubField(
    @field:Expose
    @field:SerializedName("x_value")
    val xValue: Float = 0.0f,

    @field:Expose
    @field:SerializedName("y_value")
    val yValue: Float = 0.0f,

    @field:Expose
    @field:SerializedName("width")
    val width: Float = 0.0f,

    @field:Expose
    @field:SerializedName("height")
    val height: Float = 0.0f,

    @field:Expose
    @field:SerializedName("page_no")
    val pageNo: Int = 0,

    @field:Expose
    @field:SerializedName("sub_field_name")
    val subFieldName: String? = "",

    @field:Expose
    @field:SerializedName("sub_field_id")
    val subFieldId: String? = "",

    @field:Expose
    @field:SerializedName("is_deleted")
    val isDeleted: Boolean = false,

    @field:Expose
    @field:SerializedName("default_value")
    val defaultValue: Boolean = false,

    @field:Expose
    @field:SerializedName("id")
    val id: Int = 0

)
