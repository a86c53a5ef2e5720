/*
 * Maps the "attachments" JSON array into a list on top of the shared NetworkSignSDKApiResponse
 * type, defaulting to an empty list.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ZSSDKNetworkAttachmentListResponse(
    @SerializedName("attachments")
    val attachmentList: List<ZSSDKNetworkAttachment> = emptyList()
) : NetworkSignSDKApiResponse()
