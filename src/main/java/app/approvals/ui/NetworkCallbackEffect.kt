/*
 * Setup step for a disposable effect: it registers the callback for changes to the default network
 * and returns a NetworkCallbackUnregister holding that same manager and callback.
 */
package app.approvals.ui

import android.net.ConnectivityManager
import androidx.compose.runtime.DisposableEffectScope

internal class NetworkCallbackEffect(
    val connectivityManager: ConnectivityManager?,
    val networkCallback: NetworkAvailabilityCallback
) : Function1<DisposableEffectScope, NetworkCallbackUnregister> {
    override fun invoke(scope: DisposableEffectScope): NetworkCallbackUnregister {
        // When the manager is null, registration is skipped without any error.
        connectivityManager?.registerDefaultNetworkCallback(networkCallback)
        return NetworkCallbackUnregister(
            connectivityManager = connectivityManager,
            callback = networkCallback
        )
    }
}
