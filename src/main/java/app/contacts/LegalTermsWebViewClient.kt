/*
 * Ties the legal terms sheet's views to page loading. While a page loads, the progress indicator
 * shows and the web view hides. When loading finishes this reverses and the negative button is
 * enabled.
 */
package app.contacts

import android.graphics.Bitmap
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat

class LegalTermsWebViewClient(private var fragment: LegalTermsFragment) : WebViewClientCompat() {
    override fun onPageFinished(webView: WebView, url: String) {
        fragment.binding?.progressIndicator?.visibility = View.GONE
        fragment.binding?.webView?.visibility = View.VISIBLE
        fragment.binding?.negativeButton?.isEnabled = true
        // requireContext throws once the fragment is detached, so the fade-in is skipped then.
        if (fragment.isAdded) {
            val animationAlohaIn = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.alpha_in)
            webView.startAnimation(animationAlohaIn)
        }
        super.onPageFinished(webView, url)
    }



    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        fragment.binding?.progressIndicator?.visibility = View.VISIBLE
        fragment.binding?.webView?.visibility = View.GONE
    }
}
