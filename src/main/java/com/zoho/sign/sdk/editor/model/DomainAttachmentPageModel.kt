/*
 * Holds one attachment page's image string, its page number and a thumbnail flag.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

@Keep
data class DomainAttachmentPageModel(
    val imageString: String = "",
    val page: Int = 0,
    val isThumbnail: Boolean = false,
)
