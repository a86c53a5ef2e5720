/*
 * Gson fills fieldTypes from field_types; an absent key leaves the empty default list.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkFieldTypesResponse(
    @SerializedName("field_types")
    val fieldTypes: List<NetworkFieldType> = emptyList(),
) : NetworkSignSDKApiResponse()
