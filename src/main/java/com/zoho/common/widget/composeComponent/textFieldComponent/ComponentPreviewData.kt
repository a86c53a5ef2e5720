/*
 * Groups the four settings a text field component takes: keyboard options, text style,
 * configuration data and visual styles.
 */
package com.zoho.common.widget.composeComponent.textFieldComponent

import androidx.compose.ui.text.TextStyle

import androidx.annotation.Keep

import com.zoho.common.widget.composeComponent.textFieldComponent.model.KeyboardStyle
import com.zoho.common.widget.composeComponent.textFieldComponent.model.Styles
import com.zoho.common.widget.composeComponent.textFieldComponent.model.TextFieldConfigurationData

@Keep
data class ComponentPreviewData(
    val keyboardStyle: KeyboardStyle,
    val textFieldStyle: TextStyle,
    val filterData: TextFieldConfigurationData,
    val componentStyles: Styles
)
