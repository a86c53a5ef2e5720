/*
 * Mirrors connectivity changes into Compose state: a lost network sets the error flag and a status
 * text, and a regained network clears the flag.
 */
package app.contract.ui5

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class NetworkStateCallback(
    private val isNetworkErrorVisible: Ref.ObjectRef<MutableState<Boolean>>,
    private val context: Context,
    private val statusText: MutableState<String>
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // The restored text is written only when an error was showing, so an onAvailable that is
        // not preceded by a loss leaves the text alone.
        if (isNetworkErrorVisible.element.value) {
            statusText.value = context.getString(2131952573)
            isNetworkErrorVisible.element.value = false
        }
    }

    override fun onLost(network: Network) {
        statusText.value = context.getString(2131952879)
        isNetworkErrorVisible.element.value = true
    }
}
