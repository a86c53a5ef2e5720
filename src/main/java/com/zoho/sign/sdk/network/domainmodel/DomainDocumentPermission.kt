package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * What the user's profile lets them do with documents: each mode is "all", "owned" or empty
 * (see Permission).
 */
@Keep
data class DomainDocumentPermission(
    val correct: String = "",
    val delete: String = "",
    val draft: String = "",
    val send: String = ""
)
