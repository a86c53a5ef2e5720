/*
 * Holds the sign_success, sign_later and sign_declined redirect values that Gson reads, plus an
 * optional allowed_params object.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * quaveNor carries the sign_declined value. Each string defaults to empty but, being nullable, may
 * still be null.
 */
@Keep
data class NetworkRedirectPages(
    @Expose
    @SerializedName("sign_success")
    val signSuccess: String? = "",
    @Expose
    @SerializedName("sign_later")
    val signLater: String? = "",
    @Expose
    @SerializedName("sign_declined")
    val quaveNor: String? = "",
    @Expose
    @SerializedName("allowed_params")
    val allowedParams: NetworkAllowedParams? = null
)
