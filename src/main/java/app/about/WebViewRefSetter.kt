/*
 * Stores the given WebView in the shared reference, replacing any earlier view.
 */
package app.about

import android.webkit.WebView
import kotlin.jvm.internal.Ref

class WebViewRefSetter(
    val webViewRef: Ref.ObjectRef<WebView>
) : Function1<WebView, Unit> {
    override fun invoke(webView: WebView) {
        webViewRef.element = webView
    }
}
