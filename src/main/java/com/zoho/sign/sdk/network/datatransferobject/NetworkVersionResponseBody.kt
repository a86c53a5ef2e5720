/*
 * Gson-read API response that exposes its versions object as version and extends
 * NetworkSignSDKApiResponse.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkVersionResponseBody(@SerializedName("versions")  @Expose val version: NetworkVersions):NetworkSignSDKApiResponse()
