package listener

/**
 * Told how far a download from the Sign service has gone; uploadId names the transfer, if any.
 */
fun interface ApiDownloadProgressListener {
    fun onDownloadProgress(uploadId: String?, bytesRead: Long, contentLength: Long)
}
