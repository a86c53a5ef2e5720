/*
 * Page data that defaults to an empty image string, page 0 and not thumbnail.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainAttachmentPage(
    val imageString: String = "",
    val page: Int = 0,
    val isThumbnail: Boolean = false
)
