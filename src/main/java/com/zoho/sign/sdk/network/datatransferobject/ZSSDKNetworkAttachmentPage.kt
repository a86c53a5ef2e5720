package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2
import androidx.annotation.Keep

@Keep
data class ZSSDKNetworkAttachmentPage(
    @c_2("image_string")
    val imageString: String = "",
    val page: Int = 0,
    @c_2("is_thumbnail")
    val isThumbnail: Boolean = false,
)
