/*
 * Carries two host status flags, each false unless the JSON sets it true.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkHost(
    @SerializedName("is_valid_host")
    var isValidHost: Boolean = false,
    @SerializedName("is_active")
    var isActive: Boolean = false
)
