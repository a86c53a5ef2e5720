/*
 * Response for resuming a signing flow: the nested data holds the transaction reference and
 * redirect URL, and cloudProviderId stays -1 when the response omits it.
 */
package com.zoho.sign.sdk.network.datatransferobject.queryparam

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse

@Keep
data class NetworkResumeSigning(
    @field:Expose
    @field:SerializedName("data")
    var data: NetworkResumeSigningData? = null,

    @field:Expose
    @field:SerializedName("cloud_provider_id")
    var cloudProviderId: Int = -1
) : NetworkSignSDKApiResponse()
