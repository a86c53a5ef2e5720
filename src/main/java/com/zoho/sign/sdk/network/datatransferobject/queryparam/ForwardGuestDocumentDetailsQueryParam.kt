/*
 * Gson model for the forward details. Its fields serialize as recipient_name, recipient_email and
 * reason, and each defaults to null.
 */
package com.zoho.sign.sdk.network.datatransferobject.queryparam

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ForwardGuestDocumentDetailsQueryParam(

    @SerializedName("recipient_name")
    val recipientName: String? = null,
    @SerializedName("recipient_email")
    val recipientEmail: String? = null,
    @SerializedName("reason")
    val reason: String? = null

)
