package attachment

import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.bytesToMegabytes
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.showCustomToastFromResource

/**
 * Shows the stored attachments of the field: list, count and size labels (the count and size the
 * pickers check their limits against), and starts the next upload once none is running.
 */
class AttachmentsChangedHandler(
    private val activity: ZSSDKAttachmentActivity
) : (List<DomainAttachmentModel>) -> Unit {

    override fun invoke(attachments: List<DomainAttachmentModel>) {
        val viewModel = activity.viewModel
        var totalSize = 0f
        attachments.forEach { totalSize += it.attachmentSize.bytesToMegabytes() }
        viewModel.pendingCount = attachments.size
        viewModel.progressFraction = totalSize
        activity.updateCountLabel(attachments.size)
        activity.updateSizeLabel(totalSize)

        // The add row follows the list while the field can take more files (five at most).
        activity.adapter.hasFooter = !viewModel.isDownloaded && attachments.size < 5
        activity.adapter.submitList(attachments)

        val isUploaded: (DomainAttachmentModel) -> Boolean = {
            it.status == DocumentUploadStatus.UPLOADED.status || it.status == DocumentUploadStatus.NEWLY_UPLOADED.status
        }
        activity.setUploadEnabled(attachments.isNotEmpty() && attachments.all(isUploaded))

        // One upload at a time: the next new (or re-queued) file starts when none is uploading.
        if (attachments.none { it.status == DocumentUploadStatus.UPLOADING.status }) {
            attachments.firstOrNull {
                it.status == DocumentUploadStatus.NEW.status || it.status == DocumentUploadStatus.RETRY.status
            }?.let {
                if (hasWifiOrMobileConnection()) {
                    it.status = DocumentUploadStatus.UPLOADING.status
                    viewModel.saveAttachment(it)
                    activity.uploadAttachment(it)
                } else {
                    activity.showCustomToastFromResource()
                }
            }
        }
    }
}
