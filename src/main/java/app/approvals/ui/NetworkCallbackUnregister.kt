/*
 * Removes the network callback when the effect is disposed; with a null manager nothing happens.
 */
package app.approvals.ui

import android.net.ConnectivityManager
import androidx.compose.runtime.DisposableEffectResult

internal class NetworkCallbackUnregister(
    private val connectivityManager: ConnectivityManager?,
    private val callback: NetworkAvailabilityCallback,
) : DisposableEffectResult {
    override fun dispose() {
        connectivityManager?.unregisterNetworkCallback(callback)
    }
}
