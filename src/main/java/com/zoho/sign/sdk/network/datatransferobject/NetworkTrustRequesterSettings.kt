/*
 * Holds the show_warning flag of the trust-requester settings as JSON data.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkTrustRequesterSettings(
    @SerializedName("show_warning")
    var showWarning: Boolean? = null
)
