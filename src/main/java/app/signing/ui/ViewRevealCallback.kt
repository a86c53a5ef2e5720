/*
 * Hides EMudhraDialog's progress indicator and shows its WebView once a script result arrives; the
 * result string is ignored.
 */
package app.signing.ui

import android.webkit.ValueCallback
import androidx.core.view.isVisible

class ViewRevealCallback(
    private val fragment: EMudhraDialog
) : ValueCallback<String> {

    override fun onReceiveValue(it: String?) = with(fragment) {
        binding.progressIndicator.isVisible = false
        binding.webView.isVisible = true
    }
}
