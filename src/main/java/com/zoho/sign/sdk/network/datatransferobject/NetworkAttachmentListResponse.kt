/*
 * Gson response holding the attachments array as a list that defaults to empty, extending the
 * common SDK response type.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkAttachmentListResponse internal constructor(
    @SerializedName("attachments")
    val attachmentList: List<NetworkAttachment> = listOf()
) : NetworkSignSDKApiResponse()
