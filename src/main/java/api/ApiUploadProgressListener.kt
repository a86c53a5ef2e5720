package api

/**
 * Told how far a multipart upload to the Sign service has gone; uploadId names the upload.
 */
fun interface ApiUploadProgressListener {
    fun onUploadProgress(uploadId: String, bytesWritten: Long, contentLength: Long)
}
