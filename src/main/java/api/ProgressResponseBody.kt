/*
 * Wraps a possibly null OkHttp response body so that each read through its source reports the
 * running byte total and the body's length to the listener, tagged with uploadId.
 */
package api

import listener.ApiDownloadProgressListener
import okhttp3.MediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Wraps a response body and reports the bytes read so far to the listener.
 */
class ProgressResponseBody(
    body: ResponseBody?,
    private val listener: ApiDownloadProgressListener,
    private val uploadId: String?
) : ResponseBody() {

    /**
     * A null body becomes an empty one with no media type.
     */
    private val delegate: ResponseBody = body ?: "".toResponseBody(null)

    /**
     * Built once, on the first source() call, so the total accumulates over all reads.
     */
    private val source: BufferedSource by lazy {
        object : ForwardingSource(delegate.source()) {
            var totalRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = super.read(sink, byteCount)
                // End of stream (-1) adds nothing, yet the listener is still told the final total.
                if (read != -1L) totalRead += read
                listener.onDownloadProgress(uploadId, totalRead, this@ProgressResponseBody.contentLength())
                return read
            }
        }.buffer()
    }

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun source(): BufferedSource = source
}
