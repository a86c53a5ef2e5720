/*
 * Ignores the script's result and, 250 ms later, shows the web view through the current thread's
 * looper.
 */
package app.signing.ui

import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback

class WebViewScriptCallback(private val fragment: PaymentFragment) : ValueCallback<String?> {

    override fun onReceiveValue(results: String?) {
        Handler(Looper.myLooper()!!).postDelayed(ShowWebViewRunnable(fragment), 250)
    }

}
