/*
 * Position, size and page of one sub-field; coordinates, size, name, default and id stay mutable,
 * while other fields are fixed.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseSubField(
    var xValue: Float = 0.0f,
    var yValue: Float = 0.0f,
    var width: Float = 0.0f,
    var height: Float = 0.0f,
    val pageNo: Int = 0,
    var subFieldName: String? = null,
    val subFieldId: String? = null,
    val isDeleted: Boolean = false,
    var defaultValue: Boolean = false,
    var id: Int = 0,
)
