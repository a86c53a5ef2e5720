/*
 * Holds the visible-signature flags and an optional list of predefined reasons; the two var flags
 * default to false.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

@Keep
data class DomainVisibleSignatureSettings(
    var visibleSignEnabled: Boolean = false,
    var allowVisibleSignReason: Boolean = false,
    val allowCustomSignReason: Boolean,
    val allowPredefinedReason: Boolean,
    val predefinedReason: List<String>?
)
