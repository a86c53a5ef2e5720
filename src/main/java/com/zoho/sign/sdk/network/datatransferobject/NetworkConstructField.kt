/*
 * Holds the signature and initial byte strings read from JSON, and either one may be null.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkConstructField(
    @SerializedName("visible_signature_bytes")
    val signature: String? = null,
    @SerializedName("visible_initial_bytes")
    val initial: String? = null
)
