/*
 * Carries four permission values for documents, each kept as the raw string the server sends.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, so a missing key reads as empty rather than null,
 * and no value is turned into a boolean.
 */
@Keep
data class NetworkDocumentsPermission (
    @Expose
    @SerializedName("correct")
    val correct: String = "",

    @Expose
    @SerializedName("delete")
    val delete: String = "",

    @Expose
    @SerializedName("draft")
    val draft: String = "",

    @Expose
    @SerializedName("send")
    val send: String = ""
)
