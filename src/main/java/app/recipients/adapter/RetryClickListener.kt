package app.recipients.adapter

import android.view.View
import app.binding2.ProfileCardBinding2
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.showCustomToastFromResource
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel

/**
 * Handles the retry button click of a document upload item.
 *
 * Protected files are handed to the creator activity, other documents
 * are marked for retry and uploaded again. Without a connection a
 * message is shown instead.
 */
class RetryClickListener(
    private val holder: UploadViewHolder,
    private val model: DomainUploadDocumentModel,
    private val binding: ProfileCardBinding2
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // Offline, nothing changes and only a toast is shown, whatever the status.
        if (hasWifiOrMobileConnection()) {

            // Without a creator activity the click is dropped, with no toast.
            val activity = holder.creatorActivity ?: return

            if (model.status == DocumentUploadStatus.PROTECTED_FILE_FAILURE.status) {
                activity.handleProtectedFile(model)
            } else {
                // Status becomes RETRY before the model is passed to the repository.
                model.status = DocumentUploadStatus.RETRY.status
                activity.getRepository().retryUpload(model)
            }

        } else {
            binding.root.context.showCustomToastFromResource()
        }
    }
}
