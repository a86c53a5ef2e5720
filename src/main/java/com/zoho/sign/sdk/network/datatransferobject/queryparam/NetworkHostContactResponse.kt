/*
 * Response model for a host contacts call: Gson fills contacts from the JSON "hosts" array, and
 * the list stays empty when that key is absent.
 */
package com.zoho.sign.sdk.network.datatransferobject.queryparam

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.zoho.sign.sdk.network.datatransferobject.NetworkSignSDKApiResponse
import com.zoho.sign.sdk.network.datatransferobject.NetworkUserContact

@Keep
data class NetworkHostContactResponse(
    @SerializedName("hosts")
    val contacts: List<NetworkUserContact> = arrayListOf()
) : NetworkSignSDKApiResponse()
