/*
 * Adds upload progress reporting to requests tagged with a ProgressCallback by rebuilding them
 * around a ProgressRequestBody. Requests without that tag go on unchanged.
 */
package com.zoho.sign.sdk.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class ProgressInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val progressCallback = originalRequest.tag(ProgressCallback::class.java)

        return if (progressCallback != null) {
            val newRequest = wrapRequest(originalRequest, progressCallback)
            chain.proceed(newRequest)
        } else {
            chain.proceed(originalRequest)
        }
    }

    /**
     * The rebuilt request uses POST whatever the original method was.
     */
    private fun wrapRequest(originalRequest: Request, progressCallback: ProgressCallback): Request {
        return originalRequest.newBuilder().method(
            "POST", ProgressRequestBody(originalRequest.body!!, progressCallback)
        ).build()
    }
}
