/*
 * Hides the progress indicator and reveals the payment web view once the payment script has run.
 */
package app.signing.ui

import android.view.View

class ShowWebViewRunnable(private val fragment: PaymentFragment) : Runnable {

    override fun run() {
        fragment.binding.progressIndicator.visibility = View.GONE
        fragment.binding.webView.visibility = View.VISIBLE
    }

}
