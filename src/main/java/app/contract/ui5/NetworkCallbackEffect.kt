package app.contract.ui5

import android.net.ConnectivityManager

/**
 * DisposableEffect body that registers the network callback and returns
 * the effect's result for that callback.
 */
class NetworkCallbackEffect(
    val connectivityManager: ConnectivityManager?,
    val networkCallback: ConnectivityCallback
) : (d0.T_2) -> ConnectivityCallbackDisposer {

    /**
     * Each call registers networkCallback exactly once. The returned disposer carries the same
     * manager and callback so the pair can be matched later.
     */
    override fun invoke(scope: d0.T_2): ConnectivityCallbackDisposer {

        val callback = networkCallback

        // A null connectivityManager skips registration. The disposer still gets the null manager.
        connectivityManager?.registerDefaultNetworkCallback(callback)

        return ConnectivityCallbackDisposer(
            connectivityManager,
            callback
        )
    }
}
