package callbacks

/**
 * The app's listener for a document download started through the sign SDK.
 */
interface ClientDocumentDownloaderListener {
    fun onStart()
}
