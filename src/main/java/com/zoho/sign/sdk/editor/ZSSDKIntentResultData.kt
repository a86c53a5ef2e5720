/*
 * Result payload whose defaults give an empty message, resultCode -1 and null ids.
 */
package com.zoho.sign.sdk.editor

import androidx.annotation.Keep

@Keep
data class ZSSDKIntentResultData(
    val message: String = "",
    val resultCode: Int = -1,
    val templateId: String? = null,
    val requestId: String? = null
)
