package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * One rendered page of a document (or its thumbnail).
 */
@Keep
data class DomainDocumentPage(
    val imageString: String? = null,
    val page: Int = 0,
    val isThumbnail: Boolean = false
)
