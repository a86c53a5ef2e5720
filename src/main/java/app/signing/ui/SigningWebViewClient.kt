/*
 * Steers EMudhraDialog's WebView through the signing pages. Loading either of the service's two
 * redirect URLs, built from the SDK preferences' serviceUrl, ends the flow: the web bridge is
 * disabled and the dialog dismissed. On the three known signing pages, callScript runs with
 * returnUrl and intentUrl. Once one of those pages finishes, its cancel element is removed and the
 * WebView revealed. Privacy, terms and agreement links open in another app.
 */
package app.signing.ui

import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.zoho.sign.sdk.ZSSDK

class SigningWebViewClient(
    private val fragment: EMudhraDialog,
    private val returnUrl: String,
    private val intentUrl: String
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?): Unit = with(fragment) {
        super.onPageFinished(view, url)
        when (url) {
            "file:///android_asset/thirdPartySigningScript/eMudhraOrAadhaar.html",
            "https://authenticate.e-mudhra.com/index.jsp",
            "https://authenticate.e-mudhra.com/AadhaareSign.jsp" -> {
                // Provider 20's page names its cancel element "cancel" and the others "cancelBtn";
                // ScriptResultHandler then does the extra removal for provider 20.
                val id = if (cloudProviderId == 20) "cancel" else "cancelBtn"
                val script = "javascript:${"var element = document.getElementById('$id');"}${"element.parentElement.removeChild(element);"}"
                binding.webView.evaluateJavascript(script, ScriptResultHandler(this))
                // The WebView is shown right away, without waiting for the script result; the
                // result callbacks set the same visibility again afterwards.
                binding.progressIndicator.isVisible = false
                binding.webView.isVisible = true
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = with(fragment) {
        // Exact string equality, so the redirect URL with a query string or trailing slash falls
        // through to the when below.
        if (url == "${ZSSDK.getInstance().getZSSDKRepository().preferences.serviceUrl}/emudhraredirect" || url == "${ZSSDK.getInstance().getZSSDKRepository().preferences.serviceUrl}/emaadhaar") {
            webBridge?.onEnabledChanged(false)
            dismiss()
        } else {
            when (url) {
                "file:///android_asset/thirdPartySigningScript/eMudhraOrAadhaar.html",
                "https://authenticate.e-mudhra.com/index.jsp",
                "https://authenticate.e-mudhra.com/AadhaareSign.jsp" -> {
                    callScript(returnUrl, intentUrl)
                }
                "https://policies.google.com/privacy", "https://policies.google.com/terms",
                "https://e-mudhra.com/Repository/cps/eKYC-Subscriber-Agreement.pdf" -> {
                    val uri = url.toString().toUri()
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // The intent is started only if some activity can handle it, so a device with
                    // no viewer simply ignores the link.
                    if (intent.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(intent)
                    }
                }
                else -> dismiss()
            }
        }
        // Called even after dismiss(), so the WebViewClient base behaviour still runs for every
        // page.
        super.onPageStarted(view, url, favicon)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean = with(fragment) {
        val url = request.url.toString()
        // Same checks as onPageStarted. Returning false lets the load continue, so onPageStarted
        // may handle the same URL again.
        if (url == "${ZSSDK.getInstance().getZSSDKRepository().preferences.serviceUrl}/emudhraredirect" || url == "${ZSSDK.getInstance().getZSSDKRepository().preferences.serviceUrl}/emaadhaar") {
            webBridge?.onEnabledChanged(false)
            dismiss()
        } else {
            // No else branch here: an unlisted URL is allowed to load and is dismissed by
            // onPageStarted instead.
            when (url) {
                "file:///android_asset/thirdPartySigningScript/eMudhraOrAadhaar.html", "https://authenticate.e-mudhra.com/index.jsp",
                "https://authenticate.e-mudhra.com/AadhaareSign.jsp" -> {
                    callScript(returnUrl, intentUrl)
                }
                "https://policies.google.com/privacy", "https://policies.google.com/terms",
                "https://e-mudhra.com/Repository/cps/eKYC-Subscriber-Agreement.pdf" -> {
                    val uri = (request.url.toString()).toUri()
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    if (intent.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(intent)
                    }
                    // True stops the WebView from loading the link itself, since it is opened in
                    // another app.
                    return@with true
                }
            }
        }
        // False for everything except the policy and agreement links, so the WebView still
        // loads every other URL itself, including redirects.
        false
    }
}
