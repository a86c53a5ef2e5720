/*
 * Immutable data record describing one document and its optional list of pages.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

/**
 * totalPages defaults to 1 while pages defaults to an empty list, and nothing here keeps the two
 * in step.
 */
@Keep
data class DatabaseDocument(
    val isEditable: Boolean = false,
    val imageString: String? = null,
    val documentName: String = "",
    val documentSize: Long = 0,
    val documentOrder: String? = null,
    val totalPages: Int = 1,
    val documentId: String? = null,
    val pages: List<DatabaseDocumentPage>? = emptyList(),
)
