/*
 * Wraps one attachment, read from the JSON key attachments and null when absent, together with the
 * response code, message and status.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NetworkAttachmentResponse (
    val code: Int = 0,
    val message: String = "",
    val status: String = "",
    val errorCode: Int = 0,
    @SerializedName("attachments")
    val attachment: NetworkAttachment? = null,
        )
