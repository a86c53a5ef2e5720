/*
 * Writes connectivity messages into messageState, using lostState, shared through a Ref, to
 * remember a previous loss.
 */
package app.approvals.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class NetworkAvailabilityCallback(
    private val lostState: Ref.ObjectRef<MutableState<Boolean>>,
    private val context: Context,
    private val messageState: MutableState<String?>,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // Only report a reconnect after the connection was lost before.
        if (lostState.element.value) {
            messageState.value = context.getString(R.string.connected_to_network)
            // Clearing the flag stops later onAvailable calls from repeating the reconnect
            // message.
            lostState.element.value = false
        }
    }

    /**
     * Every loss overwrites the message and sets the flag, so the next onAvailable reports a
     * reconnect.
     */
    override fun onLost(network: Network) {
        messageState.value = context.getString(R.string.no_network_connection)
        lostState.element.value = true
    }
}
