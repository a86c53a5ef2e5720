/*
 * Wraps a received IntentSender in an IntentSenderRequest and starts it through the activity's
 * document scan launcher; ScannerStartClickListener supplies the sender.
 */
package app.di

import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity

internal class IntentSenderLauncher(
    private val activity: ZSSDKAttachmentActivity
) : (IntentSender) -> Unit {

    override fun invoke(intentSender: IntentSender) {
        activity.documentScanLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
    }
}
