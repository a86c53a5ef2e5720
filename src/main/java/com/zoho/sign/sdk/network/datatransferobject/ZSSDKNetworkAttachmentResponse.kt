/*
 * Single-attachment response in which the "attachments" key maps to one nullable object, not a
 * list, alongside code, message, status and errorCode.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ZSSDKNetworkAttachmentResponse(
    val code: Int = 0,
    val message: String = "",
    val status: String = "",
    val errorCode: Int = 0,
    @SerializedName("attachments")
    val attachment: ZSSDKNetworkAttachment? = null
)
