/*
 * Runs after EMudhraDialog's cancel-removal script finishes; the script's result value is ignored.
 * For provider id 20 it removes the 'dropdownASPDetails' element and leaves showing the WebView to
 * ViewRevealCallback. For any other provider it shows the WebView at once.
 */
package app.signing.ui

import android.webkit.ValueCallback
import androidx.core.view.isVisible

class ScriptResultHandler(
    private val fragment: EMudhraDialog
) : ValueCallback<String> {

    override fun onReceiveValue(it: String?) = with(fragment) {
        if (cloudProviderId == 20) {
            binding.webView.evaluateJavascript(
                "javascript:var element = document.getElementById('dropdownASPDetails');" +
                        "element.parentElement.removeChild(element);",
                ViewRevealCallback(fragment = this)

            )
        } else {
            binding.progressIndicator.isVisible = false
            binding.webView.isVisible = true
        }
    }
}
