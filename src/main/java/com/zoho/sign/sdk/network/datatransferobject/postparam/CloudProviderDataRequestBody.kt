/*
 * Carries a cloud provider id plus optional otp and transactionId values for a JSON request.
 */
package com.zoho.sign.sdk.network.datatransferobject.postparam

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * cloudProviderId defaults to -1, so an id that is never set is still written out as a number.
 */
@Keep
data class CloudProviderDataRequestBody(
    @SerializedName("cloud_provider_id") var cloudProviderId : Int = -1,
    @SerializedName("otp") var otp : String? = null,
    @SerializedName("transactionId") var transactionId : String? = null

)
