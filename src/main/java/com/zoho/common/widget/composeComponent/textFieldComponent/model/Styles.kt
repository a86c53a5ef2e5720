/*
 * Visual settings for a text field: line limits, an error color as an Int, optional icons,
 * Material3 colors and text overflow, which ellipsizes by default.
 */
package com.zoho.common.widget.composeComponent.textFieldComponent.model

import androidx.compose.ui.graphics.painter.Painter

import androidx.compose.material3.TextFieldColors

import androidx.annotation.Keep
import androidx.compose.ui.text.style.TextOverflow

@Keep
data class Styles(
    val maxLines: Int,
    val minLines: Int,
    val errorColor: Int,
    val trailingIcon: Painter? = null,
    val leadingIcon: Painter? = null,
    val componentColor: TextFieldColors,
    val textOverflow:TextOverflow=TextOverflow.Ellipsis
)
