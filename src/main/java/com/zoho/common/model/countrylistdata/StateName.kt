/*
 * Wraps a single en string in an immutable value kept by @Keep.
 */
package com.zoho.common.model.countrylistdata

import androidx.annotation.Keep

@Keep
data class StateName(
    val en: String,
) {
    override fun toString() = "StateName(en=$en)"
}
