/*
 * Mutable holder pairing a page number with its image string and thumbnail flag.
 */
package com.zoho.sign.sdk.database

import androidx.annotation.Keep

@Keep
data class DatabaseAttachmentPageModel (
    var imageString: String,
    var page: Int,
    var isThumbnail: Boolean
)
