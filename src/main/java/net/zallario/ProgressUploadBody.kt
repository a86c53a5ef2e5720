/*
 * Wraps a request body so that each chunk written toward the network is counted and reported to
 * the listener with the upload id and the total length. The counting sink sits under a buffer, so
 * progress arrives in buffered steps, and the final flush pushes the last bytes through it.
 */
package net.zallario

import api.ApiUploadProgressListener
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Wraps an outgoing request body and reports the bytes written so far to the listener.
 */
class ProgressUploadBody(
    private val delegate: RequestBody?,
    private val listener: ApiUploadProgressListener,
    private val uploadId: String
) : RequestBody() {

    override fun contentType(): MediaType? = delegate?.contentType()

    /**
     * A null delegate gives 0; a delegate that returns OkHttp's -1 for an unknown length passes -1
     * through as the total.
     */
    override fun contentLength(): Long = delegate?.contentLength() ?: 0L

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        val counting = object : ForwardingSink(sink) {
            var written = 0L

            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                // Counts after the write returns, so a failed write is never reported.
                listener.onUploadProgress(uploadId, written, total)
            }
        }.buffer()
        delegate?.writeTo(counting)
        // Without this flush, bytes still held in the buffer would not reach the counting sink or
        // be reported.
        counting.flush()
    }
}
