package com.zoho.common.widget.composeComponent.textFieldComponent.model

import C0.b_2

import Z.V6_2

import androidx.annotation.Keep
import androidx.compose.ui.text.style.TextOverflow

/**
 * Only the icons and textOverflow have defaults; overflow falls back to Ellipsis.
 */
@Keep
data class Styles(
    val maxLines: Int,
    val minLines: Int,
    val errorColor: Int,
    val trailingIcon: b_2? = null,
    val leadingIcon: b_2? = null,
    val componentColor: V6_2,
    val textOverflow:TextOverflow=TextOverflow.Ellipsis
)
