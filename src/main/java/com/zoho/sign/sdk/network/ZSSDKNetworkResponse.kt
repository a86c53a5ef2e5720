/*
 * Sealed root of network results. out T lets Success<String> serve as ZSSDKNetworkResponse<Any>.
 */
package com.zoho.sign.sdk.network

sealed class ZSSDKNetworkResponse<out T>()
