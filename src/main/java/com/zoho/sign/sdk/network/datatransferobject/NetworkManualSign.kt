/*
 * Maps a manual-sign JSON object to Kotlin properties through Gson, one snake_case key per
 * property.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Every parameter has a default, so absent keys read as an empty string or zero.
 */
@Keep
data class NetworkManualSign(
    @Expose @SerializedName("approver_email") val approverEmail: String= "",
    @Expose @SerializedName("approver_name") val approverName: String= "",
    @Expose @SerializedName("uploaded_by") val uploadedBy: Int= 0,
    @Expose @SerializedName("signer_version_id") val signerVersionId: String = ""
)
