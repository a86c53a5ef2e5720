@file:JvmName("FormFieldExtensionsKt")

package com.zoho.sign.sdk.extension

import com.google.android.material.textfield.TextInputLayout

/** Marks a form field as required: its hint gets a trailing " *" (once). */
fun addRequiredMarkerToHint(layout: TextInputLayout) {
    val hint = layout.hint?.toString() ?: return
    if (!hint.endsWith(" *")) layout.hint = "$hint *"
}

/** Removes a shown error and the space it took. */
fun TextInputLayout.clearError() {
    error = null
    isErrorEnabled = false
}
