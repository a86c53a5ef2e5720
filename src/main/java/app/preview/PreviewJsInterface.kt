/*
 * Registered as PreviewInterface in page script; onLoadingFinished, called by the injected
 * subscription, just runs the loading callback.
 */
package app.preview

import android.webkit.JavascriptInterface

class PreviewJsInterface(private val loadingCallback: LoadingCompleteCallback) {

    @JavascriptInterface
    fun onLoadingFinished() {
        loadingCallback()
    }
}
