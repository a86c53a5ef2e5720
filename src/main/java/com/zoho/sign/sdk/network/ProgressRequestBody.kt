/*
 * Wraps a request body so that each chunk written to the network is counted and reported on the
 * main thread. Content type and length come straight from the wrapped body.
 */
package com.zoho.sign.sdk.network

import okhttp3.MediaType
import okhttp3.RequestBody
import android.os.Handler
import android.os.Looper
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

internal class ProgressRequestBody(
    private val delegate: RequestBody,
    private val callback: ProgressCallback
) : RequestBody() {

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val progressSink = CountingSink(sink)
        val bufferedSink = progressSink.buffer()
        delegate.writeTo(bufferedSink)
        // Bytes still held in the buffered sink reach CountingSink.write, and are counted, only
        // when flushed.
        bufferedSink.flush()
    }

    inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
        private var uploaded: Long = 0
        /**
         * Read once per sink, and passed to the callback unchanged even when the wrapped body
         * reports an unknown length.
         */
        private val total: Long = contentLength()
        private val handler = Handler(Looper.getMainLooper())

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            uploaded += byteCount
            // Update callback on the main thread
            handler.post {
                callback.onProgress(uploaded, total)
            }
        }
    }
}
