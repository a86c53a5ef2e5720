/*
 * Pairs an optional form title with its form id, both defaulting to null.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

@Keep
data class DomainForms(
    var formTitle: String?=null,
    var formId: String? = null
)
