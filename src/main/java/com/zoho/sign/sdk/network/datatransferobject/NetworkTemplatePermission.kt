/*
 * Holds a template's permission values as mapped to JSON by Gson, each property bound to its
 * snake_case key.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkTemplatePermission(
    @SerializedName("create")
    @Expose
    val create: Boolean = false,
    @SerializedName("delete")
    @Expose
    val delete: String = "",
    @SerializedName("document_draft")
    @Expose
    val documentDraft: Boolean = false,
    @SerializedName("document_send")
    @Expose
    val documentSend: Boolean = false,
    @SerializedName("modify")
    @Expose
    val modify: String = ""
)
