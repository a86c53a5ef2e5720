/*
 * The success case of ZSSDKNetworkResponse, holding the payload with an optional count and
 * message.
 */
package com.zoho.sign.sdk.network

data class Success<T>(
    val data: T,
    val totalCount: Int = 0,
    val message: String = ""
) : ZSSDKNetworkResponse<T>()
