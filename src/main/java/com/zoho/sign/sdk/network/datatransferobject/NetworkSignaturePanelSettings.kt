/*
 * Holds three flags from JSON saying whether the signature panel allows uploading, typing or
 * drawing a signature.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Each flag falls back to false when its key is absent from the JSON.
 */
@Keep
data class NetworkSignaturePanelSettings(
    @Expose
    @SerializedName("allow_upload_signature") val allowUploadSignature: Boolean = false,
    @Expose
    @SerializedName("allow_type_signature") val allowTypeSignature: Boolean = false,
    @Expose
    @SerializedName("allow_draw_signature") val allowDrawSignature: Boolean = false
)
