/*
 * After each page of the payment web view finishes loading, either completes the payment or
 * injects the payment data into the page.
 */
package app.signing.ui

import android.webkit.WebView
import androidx.webkit.WebViewClientCompat

class PaymentWebViewClient(private val fragment: PaymentFragment, private val paymentData: String): WebViewClientCompat() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if(url != null){
            // A URL containing the success redirect marks the payment state enabled and closes the
            // fragment. Any other finished page gets paymentScript run on it.
            if (url.contains("/checkoutredirect?status=success")) {
                fragment.paymentState?.onEnabledChanged(true)
                fragment.dismiss()
            }
            else{
                val args = arrayOf<Any>(paymentData)
                val builder = StringBuilder("javascript:paymentScript(")
                val firstArg = args[0]
                if(firstArg is String) {
                    builder.append("'")
                    // Backslashes are escaped before quotes so the added escape backslashes are
                    // not doubled. For example, it's becomes 'it\'s'.
                    builder.append(firstArg.replace("\\", "\\\\").replace("'","\\'"))
                    builder.append("'")
                }
                builder.append(")")
                fragment.binding.webView.evaluateJavascript(builder.toString(), WebViewScriptCallback(fragment))
            }
        }
    }

}
