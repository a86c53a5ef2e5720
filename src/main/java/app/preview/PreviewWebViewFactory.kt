package app.preview

import android.content.Context
import android.view.View
import com.zoho.editor.preview.PreviewOfflineActivity
import com.zoho.editor.preview.PreviewWebView
import d0.u0_2
import org.json.JSONObject
import java.io.File

class PreviewWebViewFactory(
    private val copyAllowed: Boolean,
    private val activity: PreviewOfflineActivity,
    private val zdocDir: File,
    private val responseJson: JSONObject,
    private val topbarPadding: u0_2<Int>,
    private val previewCallbacks: SessionListener,
    private val onTap: () -> Unit
) : (Context) -> View {

    override fun invoke(context: Context): View {
        val webView = PreviewWebView(context).apply {
            setOnTapListener(ActionAdapter(onTap))
            setCopyAllowed(copyAllowed)
            if (!copyAllowed) {
                // Consumes long presses so text selection cannot start when copying is not
                // allowed.
                setOnLongClickListener(ConsumingLongClickListener())
            }
            // The name "PreviewInterface" must match the script injected in onPageFinished, which
            // calls PreviewInterface.onLoadingFinished.
            addJavascriptInterface(
                PreviewJsInterface(LoadingCompleteCallback(previewCallbacks, activity)),
                "PreviewInterface"
            )

            // Bundled assets are served under /assets/ on the asset loader's https host
            val pathHandlers = ArrayList<S1.c_2<String, s3.a_2.b_2>>()
            pathHandlers.add(S1.c_2("/assets/", s3.a_2.a_3(activity)))
            val pathMatchers = ArrayList<s3.a_2.c_2>()
            for (pair in pathHandlers) {
                pathMatchers.add(s3.a_2.c_2(pair.a, pair.b))
            }

            webViewClient = PreviewWebViewClient(
                activity, context, zdocDir, responseJson, topbarPadding,
                copyAllowed, previewCallbacks,
                s3.a_2(pathMatchers)
            )

            // Required for initEditor1 and the injected loading-complete script.
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            // Pinch zoom stays available while the on-screen zoom buttons are hidden.
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
        }

        // Runs before the load; onPageStarted calls onEnter again for the same page.
        previewCallbacks.onEnter(activity)
        webView.loadUrl("https://appassets.androidplatform.net/assets/custom.html")
        return webView
    }
}
