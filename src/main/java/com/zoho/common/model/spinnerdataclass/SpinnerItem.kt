/*
 * Pairs a display text with a string id, both non-null.
 */
package com.zoho.common.model.spinnerdataclass

import androidx.annotation.Keep

@Keep
data class SpinnerItem(
    val text: String,
    val id: String
)
