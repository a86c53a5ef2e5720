/*
 * Template permissions where create and the document flags are Boolean but delete and modify are
 * strings.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseTemplatePermission(
    val create: Boolean = false,
    val delete: String = "",
    val documentDraft: Boolean = false,
    val documentSend: Boolean = false,
    val modify: String = ""
)
