package app.about

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

/**
 * Reports a page's loading state and whether the WebView can go back, for the web pages of the
 * about and legal screen.
 */
class WebLoadStateClient(
    val clientHandler: MutableState<*>,
    val navigationHandler: MutableState<*>
) : WebViewClient() {

    @Suppress("UNCHECKED_CAST")
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        (clientHandler as MutableState<Boolean>).value = true
    }

    @Suppress("UNCHECKED_CAST")
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        (clientHandler as MutableState<Boolean>).value = false
        (navigationHandler as MutableState<Boolean>).value = view.canGoBack()
    }
}
