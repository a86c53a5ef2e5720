package com.zoho.sign.sdk.network

/**
 * Tag put on an upload request to hear how many of its body bytes have been written so far.
 */
internal interface ProgressCallback {
    fun onProgress(uploaded: Long, total: Long)
}
