/*
 * Gson model of one field type: id, category, name and mandatory flag.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * All four properties are non-null without defaults, so callers supply each.
 */
@Keep
data class NetworkFieldType(
    @SerializedName("field_type_id")
    var fieldTypeId: String,
    @SerializedName("field_category")
    var fieldCategory: String,
    @SerializedName("is_mandatory")
    var isMandatory: Boolean,
    @SerializedName("field_type_name")
    var fieldTypeName: String
)
