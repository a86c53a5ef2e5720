/*
 * Gson-mapped description of one authentication mode: its id and name, plus two access flags.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * authModeId defaults to -1 when the JSON omits it, and both flags default to false.
 */
@Keep
data class NetworkAuthenticationModes(
    @SerializedName("allowed_access")
    @Expose
    val allowedAccess: Boolean = false,

    @SerializedName("auth_mode_id")
    @Expose
    val authModeId: Int = -1,

    @SerializedName("auth_mode_name")
    @Expose
    val authModeName: String = "",

    @SerializedName("is_allowed")
    @Expose
    val isAllowed: Boolean = false,
)
