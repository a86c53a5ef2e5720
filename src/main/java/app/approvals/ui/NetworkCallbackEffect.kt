package app.approvals.ui

import android.net.ConnectivityManager
import d0.T_2

class NetworkCallbackEffect(
    val connectivityManager: ConnectivityManager?,
    val networkCallback: NetworkAvailabilityCallback
) : Function1<T_2, NetworkCallbackUnregister> {
    override fun invoke(scope: T_2): NetworkCallbackUnregister {
        // A null manager skips registration, and the unregister object receives the same manager
        // and callback instance.
        connectivityManager?.registerDefaultNetworkCallback(networkCallback)
        return NetworkCallbackUnregister(
            connectivityManager = connectivityManager,
            networkCallback = networkCallback
        )
    }
}
