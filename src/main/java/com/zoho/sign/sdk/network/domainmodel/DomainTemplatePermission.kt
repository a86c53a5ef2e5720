/*
 * Holds template permissions: create, draft and send are booleans, while delete and modify are
 * strings.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainTemplatePermission(
    val create: Boolean = false,
    val delete: String = "",
    val documentDraft: Boolean = false,
    val documentSend: Boolean = false,
    val modify: String = ""
)
