package callbacks

/**
 * Told how far a sign SDK download has gone, in percent; uploadId names the transfer, if any.
 */
fun interface DownloadProgressCallback {
    fun downloadProgress(percentage: Int, uploadId: String?)
}
