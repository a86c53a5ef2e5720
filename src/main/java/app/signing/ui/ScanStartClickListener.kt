/*
 * Asks the scanner client for a start IntentSender for the host activity; on success it goes
 * through SuccessCallbackAdapter to IntentSenderCallback, and on failure ScanFailureHandler shows
 * the error.
 */
package app.signing.ui

import android.view.View

class ScanStartClickListener(
    private val owner: ActionFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val task = owner.scannerClient.getStartScanIntent(
            owner.requireActivity()
        )
        task.addOnSuccessListener(
            SuccessCallbackAdapter(target = IntentSenderCallback(owner))
        ).addOnFailureListener(ScanFailureHandler(owner = owner))
    }
}
