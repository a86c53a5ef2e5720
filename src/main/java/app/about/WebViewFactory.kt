/*
 * Builds a full-size WebView for one URL and attaches a WebLoadStateClient that shares the two
 * MutableStates. It then applies its settings, starts loading the page and publishes the view
 * through the shared reference.
 */
package app.about

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class WebViewFactory(
    val url: String,
    val webViewRef: Ref.ObjectRef<WebView>,
    val clientHandler: MutableState<*>,
    val navigationHandler: MutableState<*>
) : Function1<Context, WebView> {

    override fun invoke(context: Context): WebView {

        val webView = WebView(context)

        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // The client is attached before loadUrl, so callbacks from the first page load reach the
        // shared states.
        webView.webViewClient = WebLoadStateClient(
            clientHandler,
            navigationHandler
        )

        webView.settings.javaScriptEnabled = true
        webView.settings.loadsImagesAutomatically = true
        webView.settings.blockNetworkImage = false
        webView.settings.allowFileAccess = false
        webView.settings.allowContentAccess = false
        webView.settings.domStorageEnabled = false

        webView.loadUrl(url)

        // The reference is filled only after loading has started, so readers see null until this
        // factory has run.
        webViewRef.element = webView

        return webView
    }
}
