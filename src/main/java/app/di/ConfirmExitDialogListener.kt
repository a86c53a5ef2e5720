/*
 * Acts on the exit confirmation dialog's answer by cancelling the running upload job, then
 * cancelling the attachment upload through the view model. The callback it passes sets result code
 * 86 and finishes the activity.
 */
package app.di

import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity
import com.zoho.sign.sdk.util.DialogListener

internal class ConfirmExitDialogListener(
    private val activity: ZSSDKAttachmentActivity
) : (DialogListener) -> Unit {

    override fun invoke(dialogListener: DialogListener) {
        // A non-positive answer leaves the upload and the activity untouched.
        if (!dialogListener.isPositiveClicked) return

        activity.viewModel.uploadJob?.cancel()
        activity.viewModel.cancelAttachmentUpload(
            ActivityFinishAction {
                activity.setResult(86)
                activity.finish()
            }
        )
    }
}
