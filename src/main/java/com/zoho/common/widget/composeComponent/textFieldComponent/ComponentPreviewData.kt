package com.zoho.common.widget.composeComponent.textFieldComponent

import Y0.J_2

import androidx.annotation.Keep

import com.zoho.common.widget.composeComponent.textFieldComponent.model.KeyboardStyle
import com.zoho.common.widget.composeComponent.textFieldComponent.model.Styles
import com.zoho.common.widget.composeComponent.textFieldComponent.model.TextFieldConfigurationData

/**
 * Groups everything a text field preview needs; all four fields are required, with no defaults.
 */
@Keep
data class ComponentPreviewData(
    val keyboardStyle: KeyboardStyle,
    val textFieldStyle: J_2,
    val filterData: TextFieldConfigurationData,
    val componentStyles: Styles
)
