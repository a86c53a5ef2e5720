/*
 * Maps the keys visible_initial_bytes and visible_signature_bytes to two nullable strings.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Both fields are null unless the JSON supplies them.
 */
@Keep
data class NetworkSignerData(
    @SerializedName("visible_initial_bytes")
    var initial: String? = null,
    @SerializedName("visible_signature_bytes")
    var signature: String? = null
)
