/*
 * Gson data holder for visible signature options: whether visible signing is on, and whether a
 * reason may be typed freely or picked from a predefined list.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each flag defaults to false, so a missing key reads as off; predefinedReasons can still become
 * null if the JSON holds null.
 */
@Keep
data class NetworkVisibleSignatureSettings(
    @Expose
    @SerializedName("visible_sign")
    var visibleSignEnabled: Boolean = false,
    @Expose
    @SerializedName("allow_reason_visible_sign")
    var allowReason: Boolean = false,
    @Expose
    @SerializedName("allow_custom_signer_reason_visible_sign")
    var allowCustomReason: Boolean = false,
    @Expose
    @SerializedName("allow_predefined_reason_visible_sign")
    var allowPredefinedReason: Boolean = false,
    @Expose
    @SerializedName("predefined_reasons_visible_sign")
    var predefinedReasons: List<String>? = listOf(),
)
