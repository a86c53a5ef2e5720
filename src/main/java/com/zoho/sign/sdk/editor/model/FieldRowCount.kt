/*
 * Pairs a recipient's name, email and action type with a count.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

@Keep
data class FieldRowCount(
    var recipientName: String = "",
    var recipientEmail: String = "",
    var actionType: String = "",
    var count: Int = 0
)
