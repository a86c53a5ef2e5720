/*
 * Holds one field's description as a data record: its ids, type, category and label, its page
 * number, position and size values, its default and current values, and nested text, dropdown,
 * sub-field, validation and visibility data, with value-based equals, hashCode and copy.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class. Only reason lacks a default, so
 * every constructor call must pass it. The six var properties can change after construction.
 */
@Keep
data class DatabaseField(
    val fieldId: String?=null,
    val fieldTypeId: String? = null,
    val fieldName:  String? = null,
    val fieldTypeName:   String? = null,
    val fieldCategory:   String? = null,
    val fieldLabel:   String? = null,
    val documentId :   String? = null,
    val actionId:   String? = null,
    val isMandatory :   Boolean = false,
    val pageNumber :   Int = 0,
    val xValue:   Double=0.0,
    val yValue:   Double=0.0,
    val xCoordinate :   Double = 0.0,
    val yCoordinate :   Double = 0.0,
    val width :   Double = 0.0,
    val height :   Double = 0.0,
    val absoluteWidth :   Double = 0.0,
    val absoluteHeight :   Double = 0.0,
    val descriptionToolTip :   String? = null,
    val defaultValue:   String? = null,
    var isReadOnly :   Boolean = false,
    var fieldValue :   String? = null,
    var dateFormat :   String? = null,
    var nameFormat :   String? = null,
    var isDraggable :   Boolean = false,
    var isResizable :   Boolean = false,
    val textFieldProperty :   DatabaseTextFieldProperty? = null,
    val dropdownValues :   List<DatabaseDropDownValue> = emptyList(),
    val subFields :   List<DatabaseSubField> = emptyList(),
    val validation :   DatabaseValidation? = null,
    val reason :   String?,
    val visibilityCriteria :   DatabaseVisibilityCriteria? = null,
)
