/*
 * Gson data holder for a single stateless_auth string, which is null when absent.
 */
package com.zoho.sign.sdk.network.datatransferobject

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StatelessSignature(
    @SerializedName("stateless_auth")
    var statelessAuth : String? = null
)
