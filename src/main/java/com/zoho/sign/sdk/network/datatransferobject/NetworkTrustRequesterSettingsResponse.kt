package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

/**
 * Defaults to an empty settings object, not null; still nullable.
 */
@Keep
internal data class NetworkTrustRequesterSettingsResponse(
    @c_2("trust_requester_settings")
    var trustRequesterSettings: NetworkTrustRequesterSettings? = NetworkTrustRequesterSettings()
) : NetworkSignSDKApiResponse()
