/*
 * Observer for network state that shows a toast from a resource when the status is NO_INTERNET and
 * ignores every other status. The value must be a NetworkState or the cast throws.
 */
package app.recipient

import com.zoho.sign.sdk.extension.showToastFromResource
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus

class NetworkStateHandler(
    private val fragment: AddRecipientFragment
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val state = p1 as NetworkState
        when (state.status) {
            NetworkStatus.NO_INTERNET -> fragment.requireContext().showToastFromResource()
            else -> {}
        }
    }
}
