/*
 * Pairs a display string with an integer API value, unlike the string API names in the other
 * models.
 */
package com.zoho.common.model.dropdownlistitem

import androidx.annotation.Keep

@Keep
data class DropDownListItemValue(
    val displayValue: String,
    val apiValue: Int
)
