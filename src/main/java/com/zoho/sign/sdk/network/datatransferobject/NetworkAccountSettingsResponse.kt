/*
 * Wraps the account settings found under the "settings" key and inherits the shared fields of
 * NetworkSignSDKApiResponse.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkAccountSettingsResponse(
    @SerializedName("settings") @Expose val settings: NetworkAccountSettings? = null
) : NetworkSignSDKApiResponse()
