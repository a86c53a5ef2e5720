package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2
import androidx.annotation.Keep

/**
 * attachmentList is declared non-null and defaults to an empty list.
 */
@Keep
data class ZSSDKNetworkAttachmentListResponse(
    @c_2("attachments")
    val attachmentList: List<ZSSDKNetworkAttachment> = emptyList()
) : NetworkSignSDKApiResponse()
