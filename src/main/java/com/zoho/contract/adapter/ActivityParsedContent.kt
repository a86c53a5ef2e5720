/*
 * Bundles a styled activity text with the names, object maps, optional download and amendment
 * details, and conversions parsed alongside it.
 */
package com.zoho.contract.adapter

import android.text.SpannableString
import androidx.annotation.Keep

@Keep
data class ActivityParsedContent(
    val text: SpannableString,
    val namesToBold: List<String>,
    val objects: List<Map<String, Any>>,
    val downloadUrl: String?,
    val fileName: String?,
    val amendmentNum:String?,
    val jsonConversions: List<NotificationJsonConversion>
)
