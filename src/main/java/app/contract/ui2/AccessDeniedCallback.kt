/*
 * Reacts to a Boolean: on true it sends a local access-denied broadcast with isTrue set, then
 * clears the view model's refreshNeeded flag.
 */
package app.contract.ui2

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class AccessDeniedCallback(private val fragment: AmendmentFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast throws on null or a non-Boolean value.
        val show = p1 as Boolean
        if (show) {
            val intent = Intent("ACCESS DENIED RECEIVER")
            intent.putExtra("isTrue", true)
            LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(intent)
            fragment.viewModel.refreshNeeded.setValue(false)
        }
    }
}
