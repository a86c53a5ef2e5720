package com.zoho.sign.sdk.network

import com.zoho.sign.sdk.exception.ZSSDKFailureException

/**
 * The failed outcome of a Sign API call; [e] carries the error code and message, [data] what the call was about
 * (the upload row of a failed document upload), when it has one.
 */
data class Failure(val e: ZSSDKFailureException, val data: Any? = null) : ZSSDKNetworkResponse<Nothing>()
