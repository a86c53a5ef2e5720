/*
 * Wraps the trust-requester settings in an API response under the trust_requester_settings key.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * The default is an empty settings object rather than null, so its flag starts out null.
 */
@Keep
data class NetworkTrustRequesterSettingsResponse(
    @SerializedName("trust_requester_settings")
    var trustRequesterSettings: NetworkTrustRequesterSettings? = NetworkTrustRequesterSettings()
) : NetworkSignSDKApiResponse()
