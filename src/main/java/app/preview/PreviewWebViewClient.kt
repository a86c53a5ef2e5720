/*
 * Drives the offline preview page. It reports onEnter when a page starts. When the page finishes
 * it injects the editor init call, a one-shot loading-complete subscription that reaches
 * PreviewJsInterface, and the top margin. Media requests on the asset host are answered from
 * zdocDir/media, other requests go to the WebViewAssetLoader, and link navigation is refused.
 */
package app.preview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zoho.editor.preview.PreviewOfflineActivity
import androidx.compose.runtime.MutableState
import androidx.webkit.WebViewAssetLoader
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.File

class PreviewWebViewClient(
    private val activity: Activity,
    context: Context,
    private val zdocDir: File,
    private val responseJson: JSONObject,
    private val topbarPadding: MutableState<Int>,
    private val copyAllowed: Boolean,
    private val previewCallbacks: SessionListener,
    private val assetLoader: WebViewAssetLoader
) : WebViewClient() {

    override fun onPageFinished(view: WebView, s: String?) {
        super.onPageFinished(view, s)
        // responseJson is inlined through its toString, so its JSON text becomes the second script
        // argument.
        view.evaluateJavascript(
            "initEditor1(${PreviewOfflineActivity.defaultUserInfo}, $responseJson)",
            ScriptResultCallback()
        )
        // The handler unsubscribes itself after its first run, so onLoadingFinished fires once per
        // subscription made here.
        view.evaluateJavascript(
            """var onDocumentLoadingComplete = function() {
    PreviewInterface.onLoadingFinished();
    PubSub.unsubscribe("Document/LoadingComplete", onDocumentLoadingComplete);
};

(function() {
    PubSub.subscribe("Document/LoadingComplete", onDocumentLoadingComplete);
})();
""",
            null
        )

        // Uses the padding value at the moment the page finishes, so 56 gives a margin-top of
        // 56px; later state changes are not pushed by this client.
        view.evaluateJavascript(
            "var s =document.getElementById('editorpane-container')\n" +
                "s.style.marginTop = \"${topbarPadding.value}px\"",
            null
        )
        if (!copyAllowed) {
            view.isLongClickable = false
        }
    }

    override fun onPageStarted(view: WebView, s: String?, bitmap: Bitmap?) {
        // The factory also calls onEnter before loadUrl, so onEnter runs once there and again for
        // each page start.
        previewCallbacks.onEnter(activity)
        super.onPageStarted(view, s, bitmap)
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val requestUrl = request.url
        val uriString = requestUrl?.toString()

        // Document media is read from the extracted zdoc folder
        if (uriString != null && uriString.startsWith("https://appassets.androidplatform.net/assets/media")) {
            val mediaFileName = Uri.parse(uriString).lastPathSegment
            val mediaPath = File.separator + "media" + File.separator + mediaFileName
            // A request for .../assets/media/pic.png resolves to zdocDir/media/pic.png.
            val mediaFile = File(zdocDir, mediaPath)

            // Only an existing file whose canonical path lies under zdocDir/media/ is served; a
            // name that resolves elsewhere, for example through "..", falls through to the asset
            // loader.
            if (mediaFile.exists() &&
                mediaFile.canonicalPath.startsWith(File(zdocDir, "media").canonicalPath + File.separator)
            ) {
                val bytes = mediaFile.readBytes()
                val inputStream = ByteArrayInputStream(bytes)
                // The MIME type comes from the text after the last dot up to any '#', so pic.png#x
                // gives image/png; the whole file is read into memory.
                val response = "image/" + uriString.substringAfterLast('.').substringBefore("#")
                return WebResourceResponse(response, null, inputStream)
            }
        }

        // The asset loader serves the bundled assets (custom.html and its scripts) on its https host.
        val response = assetLoader.shouldInterceptRequest(request.url)
        // A null result, for a path the loader does not handle, leaves the request to WebView.
        return response
    }

    /**
     * Returning true cancels every link navigation inside this WebView; loadUrl calls do not pass
     * through here.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = true

    companion object {
        const val FLAG_NONE = 0
    }
}
