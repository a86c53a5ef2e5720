/*
 * Immutable holder pairing a SpannableString with name lists, object maps, optional download URL,
 * file name and amendment number, and NotificationJsonConversion entries; @Keep keeps shrinkers
 * from removing or renaming it.
 */
package com.zoho.contracts.notification.viewmodel

import android.text.SpannableString
import androidx.annotation.Keep
import com.zoho.contract.adapter.NotificationJsonConversion

@Keep
data class ParsedContent(
    val text: SpannableString,
    val namesToBold: List<String>,
    val objects: List<Map<String, Any>>,
    val downloadUrl: String?,
    val fileName:String?,
    val amendmentNum: String?,
    val jsonConversions: List<NotificationJsonConversion>
)
