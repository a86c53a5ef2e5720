package com.zoho.sign.sdk.network

import com.zoho.sign.sdk.exception.ZSSDKFailureException

/**
 * The failed outcome of a Sign API call; [e] carries the error code and message.
 */
data class Failure(val e: ZSSDKFailureException) : ZSSDKNetworkResponse<Nothing>()
