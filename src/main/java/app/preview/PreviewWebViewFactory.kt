/*
 * Builds and starts a new PreviewWebView for the offline preview on each invocation. It wires tap
 * and long-click handling, registers PreviewJsInterface as PreviewInterface and installs a
 * PreviewWebViewClient with an asset loader for /assets/. It then enables JavaScript and zoom,
 * reports onEnter and loads custom.html from the asset host.
 */
package app.preview

import android.content.Context
import android.view.View
import com.zoho.editor.preview.PreviewOfflineActivity
import com.zoho.editor.preview.PreviewWebView
import androidx.compose.runtime.MutableState
import androidx.webkit.WebViewAssetLoader
import org.json.JSONObject
import java.io.File

class PreviewWebViewFactory(
    private val copyAllowed: Boolean,
    private val activity: PreviewOfflineActivity,
    private val zdocDir: File,
    private val responseJson: JSONObject,
    private val topbarPadding: MutableState<Int>,
    private val previewCallbacks: SessionListener,
    private val onTap: () -> Unit
) : (Context) -> View {

    override fun invoke(context: Context): View {
        val webView = PreviewWebView(context).apply {
            onTapListener = ActionAdapter(onTap)
            this.copyAllowed = this@PreviewWebViewFactory.copyAllowed
            // PreviewWebViewClient also turns off long-clicking when each page finishes if copying
            // is not allowed.
            if (!copyAllowed) {
                setOnLongClickListener(ConsumingLongClickListener())
            }
            // Must be registered before loadUrl, because the injected loading script calls
            // PreviewInterface.onLoadingFinished by this name.
            addJavascriptInterface(
                PreviewJsInterface(LoadingCompleteCallback(previewCallbacks, activity)),
                "PreviewInterface"
            )

            // Bundled assets are served under /assets/ on the asset loader's https host
            val assetLoader = WebViewAssetLoader.Builder()
                .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(activity)).build()

            webViewClient = PreviewWebViewClient(
                activity, context, zdocDir, responseJson, topbarPadding,
                copyAllowed, previewCallbacks,
                assetLoader
            )

            // JavaScript is needed for both the injected scripts and the interface; zoom works
            // only by gesture because the on-screen controls are hidden.
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
        }

        previewCallbacks.onEnter(activity)
        // The asset loader serves this URL from the app's assets folder as custom.html.
        webView.loadUrl("https://appassets.androidplatform.net/assets/custom.html")
        return webView
    }
}
