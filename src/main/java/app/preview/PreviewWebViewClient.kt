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
import d0.u0_2
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.File
import kotlin.text.StringsKt

class PreviewWebViewClient(
    private val activity: Activity,
    context: Context,
    private val zdocDir: File,
    private val responseJson: JSONObject,
    private val topbarPadding: u0_2<Int>,
    private val copyAllowed: Boolean,
    private val previewCallbacks: SessionListener,
    private val assetLoader: s3.a_2
) : WebViewClient() {

    override fun onPageFinished(view: WebView, s: String?) {
        super.onPageFinished(view, s)
        // defaultUserInfo and responseJson are inserted into the script as text, so both must form
        // valid JavaScript expressions.
        view.evaluateJavascript(
            "initEditor1(${PreviewOfflineActivity.defaultUserInfo}, $responseJson)",
            ScriptResultCallback()
        )
        // Unsubscribes after the first Document/LoadingComplete, so onResume runs once per
        // subscription.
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

        // Reads topbarPadding once per page finish; later changes to the state do not move the
        // pane.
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
        previewCallbacks.onEnter(activity)
        super.onPageStarted(view, s, bitmap)
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val requestUrl = request.url
        val uriString = requestUrl?.toString()

        // Document media is read from the extracted zdoc folder
        if (uriString != null && StringsKt.q(uriString, "https://appassets.androidplatform.net/assets/media")) {
            // Only the last path segment is used, so nested media paths map directly under media/.
            val mediaFileName = Uri.parse(uriString).lastPathSegment
            val mediaPath = m3.a_2.a(File.separator, "media", File.separator, mediaFileName)
            val mediaFile = File(zdocDir, mediaPath)

            // A missing media file falls through to the asset matchers below.
            if (mediaFile.exists()) {
                val bytes = mediaFile.readBytes()
                val inputStream = ByteArrayInputStream(bytes)
                val response = A1.e_2.a("image/", StringsKt.e0(StringsKt.a0(uriString), "#"))
                return WebResourceResponse(response, null, inputStream)
            }
        }

        // The first https matcher for this host and path handles the request
        val uri = request.url
        var response: WebResourceResponse? = null
        for (matcher in assetLoader.a as List<s3.a_2.c_2>) {
            val path = matcher.b
            val handler: s3.a_2.b_2? =
                if (uri.scheme == "http" || uri.scheme != "http" && uri.scheme != "https" ||
                    uri.authority != matcher.a || !uri.path.startsWith(path)
                ) {
                    null
                } else {
                    matcher.c
                }
            if (handler != null) {
                // The prefix is used as a regular expression; "/assets/custom.html" becomes
                // "custom.html".
                response = handler.a(uri.path.replaceFirst(path.toRegex(), ""))
                break
            }
        }
        // null lets WebView load the request itself.
        return response
    }

    /**
     * Blocks every navigation request, so links never leave the loaded page.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = true

    companion object {
        const val FLAG_NONE = 0
    }
}
