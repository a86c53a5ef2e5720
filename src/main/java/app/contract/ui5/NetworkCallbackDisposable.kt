/*
 * Unregisters the network callback when the Compose effect leaves composition; with a null
 * manager, disposal does nothing.
 */
package app.contract.ui5

import android.net.ConnectivityManager
import androidx.compose.runtime.DisposableEffectResult

class NetworkCallbackDisposable(
    private val manager: ConnectivityManager?,
    private val callback: NetworkStateCallback
) : DisposableEffectResult {
    override fun dispose() {
        manager?.unregisterNetworkCallback(callback)
    }
}
