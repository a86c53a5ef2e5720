/*
 * Holds one page image of an attachment; "page" has no SerializedName, so the property name itself
 * is its JSON key.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ZSSDKNetworkAttachmentPage(
    @SerializedName("image_string")
    val imageString: String = "",
    val page: Int = 0,
    @SerializedName("is_thumbnail")
    val isThumbnail: Boolean = false,
)
