/*
 * Launches an IntentSender through the ActionFragment's documentScanLauncher, wrapped as an
 * IntentSenderRequest, wherever an (IntentSender) -> Unit is expected.
 */
package app.signing.ui

import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest

class IntentSenderCallback(
    private val fragment: ActionFragment
) : (IntentSender) -> Unit {
    override fun invoke(it: IntentSender) {
        fragment.documentScanLauncher.launch(IntentSenderRequest.Builder(it).build())
    }
}
