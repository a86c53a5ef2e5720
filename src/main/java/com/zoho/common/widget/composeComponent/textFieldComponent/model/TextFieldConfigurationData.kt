/*
 * Holds one text field's settings: placeholder text and colour, optional current and supporting
 * text, error message, and state flags.
 */
package com.zoho.common.widget.composeComponent.textFieldComponent.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class; the defaults leave a field
 * editable, enabled and without text.
 */
@Keep
data class TextFieldConfigurationData(
    val isMandatory: Boolean,
    val placeHolderText: String,
    val placeHolderColor: Int,
    val textFieldValue: String? = null,
    val supportingTextValue:String? = null,
    val errorMessage : String,
    val readOnly: Boolean = false,
    val isEnabled: Boolean = true
)
