/*
 * A dropdown entry that holds the shown text and an optional API value, which is null by default.
 */
package com.zoho.common.widget.composeComponent.textFieldComponent.model

import androidx.annotation.Keep

@Keep
data class DropDownDataHolder(val displayValue: String, val apiValue: String? = null)
