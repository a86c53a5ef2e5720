/*
 * Payload inside NetworkResumeSigning, read from "txn_ref" and "redirect_url"; either field stays
 * null when the response leaves it out.
 */
package com.zoho.sign.sdk.network.datatransferobject.queryparam

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NetworkResumeSigningData(
    @Expose
    @SerializedName("txn_ref")
    var transactionRef: String? = null,

    @Expose
    @SerializedName("redirect_url")
    var redirectUrl: String? = null
)
