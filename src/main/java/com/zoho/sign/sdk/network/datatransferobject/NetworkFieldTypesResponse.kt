package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

@Keep
data class NetworkFieldTypesResponse(
    @c_2("field_types")
    val fieldTypes: List<NetworkFieldType> = emptyList(),
) : NetworkSignSDKApiResponse()
