/*
 * Shows a nearly full-height bottom sheet that hosts a WebView running a bundled eMudhra/Aadhaar
 * signing page. onViewCreated reads the provider id, title, redirect URL and transaction reference
 * from the arguments, configures the WebView and loads the local HTML asset. SigningWebViewClient
 * receives the reference and redirect URL. The page is driven through callScript, which builds a
 * call to the page's eMudhraOrAadhaarScript function. The WebView is sent a pause call on onPause
 * and destroyed on dismiss.
 */
package app.signing.ui

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import app.R
import app.binding2.WebViewBinding
import app.dialog3.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.sign.sdk.extension.getOrDefault

class EMudhraDialog : BaseBottomSheetFragment() {

    /**
     * Set in onCreateView; callScript and the lifecycle overrides require it to be initialized
     * first.
     */
    lateinit var binding:WebViewBinding
    var webBridge: BooleanListener? = null

    var retryCount = 0
    /**
     * Stays -1 until onViewCreated reads the "cloud_provider_id" argument; getInt gives 0 if that
     * key is missing.
     */
    var cloudProviderId:Int=-1

    // Calls eMudhraOrAadhaarScript in the page, passing string params as quoted JavaScript literals
    fun callScript(vararg params: Any) {
        val js = StringBuilder("javascript:eMudhraOrAadhaarScript(")
        for (i in params.indices) {
            val p = params[i]
            if (p is String) {
                // Backslashes are escaped before quotes, so the backslash added for a quote is not
                // doubled. For example, callScript("a'b", 3) produces
                // javascript:eMudhraOrAadhaarScript('a\'b',3). Non-string values go in through
                // toString() without quoting.
                js.append("'").append(p.replace("\\", "\\\\").replace("'", "\\'")).append("'")
            } else {
                js.append(p.toString())
            }
            if (i < params.size - 1) {
                js.append(",")
            }
        }
        js.append(")")
        // The result is handed to EvaluateJsCallback rather than returned; the call runs
        // asynchronously on the WebView.
        binding.webView.evaluateJavascript(js.toString(),EvaluateJsCallback())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebViewBinding.inflate(inflater, container)
        return binding.rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The WebView is destroyed before the dialog finishes dismissing, so it can't be used
        // again after this point.
        binding.webView.destroy()
        super.onDismiss(dialog)
    }

    override fun onPause() {
        // Calls pauseAudio, a function defined by the loaded page.
        binding.webView.evaluateJavascript("pauseAudio();",EvaluateJsCallback())
        super.onPause()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cloudProviderId = requireArguments().getInt("cloud_provider_id")
        binding.actionButton.visibility = View.VISIBLE
        // The sheet takes 95% of the screen height; for example, 2000 px gives 1900 px.
        val height = (resources.displayMetrics.heightPixels * 0.95).toInt()
        binding.containerLayout.layoutParams.height = height
        (dialog as? BottomSheetDialog)?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)

        binding.statusText.text = getString(R.string.sign_in_success) + " " + requireArguments().getString("title")
        binding.actionButton.setOnClickListener(SheetClickListener(this))

        (dialog as? BottomSheetDialog)?.behavior?.let { behavior ->
            behavior.addBottomSheetCallback(SheetStateCallback2(this, behavior))
        }
        binding.webView.setOnScrollChangedCallback(WebScrollListener(this))
        val settings: WebSettings = binding.webView.settings
        // HTTP content is never loaded inside an HTTPS page.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        settings.loadsImagesAutomatically = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true

        settings.javaScriptEnabled = true
        // A missing redirect URL or transaction reference falls back to an empty string.
        val redirectUrl = requireArguments().getString("redirect_url").getOrDefault("")
        val url = requireArguments().getString("transaction_reference").getOrDefault("")
        binding.webView.webViewClient=SigningWebViewClient(this,url,redirectUrl)
        // The page is loaded from the app's own assets; the transaction and redirect URLs reach
        // only the web client.
        binding.webView.loadUrl("file:///android_asset/thirdPartySigningScript/eMudhraOrAadhaar.html")

    }
}
