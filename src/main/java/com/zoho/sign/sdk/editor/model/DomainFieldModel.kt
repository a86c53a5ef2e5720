/*
 * Describes one placeable field type with its category, names and mandatory flag.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

/**
 * Position and drawable resource may be null, and resizing is off unless set.
 */
@Keep
data class DomainFieldModel(
    var fieldTypeId: String,
    var fieldCategory: String,
    var isMandatory: Boolean,
    var fieldTypeName: String,
    var fieldName: String,
    var fieldTypePosition: Int?,
    var fieldDrawableResource: Int?,
    var isResizable: Boolean = false
)
