package com.zoho.sign.sdk.network.datatransferobject.queryparam

import T6.a_2
import T6.c_2
import androidx.annotation.Keep
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse

/**
 * When no value is set, cloudProviderId stays -1 and data stays null.
 */
@Keep
internal data class NetworkResumeSigning(
    @field:a_2
    @field:c_2("data")
    var data: NetworkResumeSigningData? = null,

    @field:a_2
    @field:c_2("cloud_provider_id")
    var cloudProviderId: Int = -1
) : NetworkSignSDKApiResponse()
