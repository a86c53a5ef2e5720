/*
 * Groups four document permission values, correct, delete, draft and send, kept as plain strings
 * that default to empty.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseDocumentPermission(
    val correct: String = "",
    val delete: String = "",
    val draft: String = "",
    val send: String = ""
)
