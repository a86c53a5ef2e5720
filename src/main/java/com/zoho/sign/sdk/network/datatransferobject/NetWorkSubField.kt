package com.zoho.sign.sdk.network.datatransferobject

import T6.a_2
import T6.c_2

import androidx.annotation.Keep

/**
 * Every property has a default, so the no-argument form yields zeros, false and empty strings,
 * though both String properties still accept null.
 */
@Keep
data class NetWorkSubField(
    @field:a_2
    @field:c_2("x_value")
    val xValue: Float = 0.0f,

    @field:a_2
    @field:c_2("y_value")
    val yValue: Float = 0.0f,

    @field:a_2
    @field:c_2("width")
    val width: Float = 0.0f,

    @field:a_2
    @field:c_2("height")
    val height: Float = 0.0f,

    @field:a_2
    @field:c_2("page_no")
    val pageNo: Int = 0,

    @field:a_2
    @field:c_2("sub_field_name")
    val subFieldName: String? = "",

    @field:a_2
    @field:c_2("sub_field_id")
    val subFieldId: String? = "",

    @field:a_2
    @field:c_2("is_deleted")
    val isDeleted: Boolean = false,

    @field:a_2
    @field:c_2("default_value")
    val defaultValue: Boolean = false,

    @field:a_2
    @field:c_2("id")
    val id: Int = 0

)
