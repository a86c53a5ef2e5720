package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * One document of a request: its name, size, order and rendered pages (pages may be null when the
 * server sent none).
 */
@Keep
data class DomainDocument(
    val isEditable: Boolean = false,
    val imageString: String? = null,
    val documentName: String? = "",
    val documentSize: Long = 0,
    val documentOrder: String? = null,
    val totalPages: Int = 1,
    val documentId: String? = null,
    val pages: List<DomainDocumentPage>? = emptyList(),
)
