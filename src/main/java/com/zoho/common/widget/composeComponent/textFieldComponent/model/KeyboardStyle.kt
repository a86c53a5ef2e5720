/*
 * Pairs a Compose keyboard type with the IME action button for a text field.
 */
package com.zoho.common.widget.composeComponent.textFieldComponent.model

import androidx.annotation.Keep
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

@Keep
data class KeyboardStyle(
    val keyboardType: KeyboardType,
    val imeAction: ImeAction
)
