package attachment.ui

import app.binding2.ProfileCardBinding2
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentPageModel
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.bytesToMegabytes
import com.zoho.sign.sdk.extension.floatOrZero
import com.zoho.sign.sdk.extension.formatFloatCeiling
import com.zoho.sign.sdk.extension.roundFloatToTwoDecimals
import com.zoho.sign.sdk.util.SignUtils2

class AttachmentViewHolder private constructor(
    val binding: ProfileCardBinding2
) : RecyclerView.ViewHolder(binding.rootView) {

    constructor(parent: ViewGroup) : this(
        ProfileCardBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
    )

    /**
     * Both are set from outside before listeners fire. With a null activity, every listener on
     * this holder does nothing.
     */
    var isHost: Boolean = false
    var activity: ZSSDKAttachmentActivity? = null
    val util = SignUtils2.getInstance()


    fun showThumbnail(attachmentModel: DomainAttachmentModel) {
        // Only the first page is used as the thumbnail. The cast throws ClassCastException if that
        // element is not a DomainAttachmentPageModel.
        val imageString = if(attachmentModel.pages.isNotEmpty()) (attachmentModel.pages[0] as DomainAttachmentPageModel).imageString else ""
        val imageView = binding.uploadDocImage
        val bitmap = SignUtils2.getInstance().decodeBitmap(imageString)
        val loader = H3.a_2.a(imageView.context)
        val request = S3.h_2.a_2(imageView.context)
        request.c = bitmap
        request.d(imageView)
        request.b()
        request.s = com.zoho.sign.sdk.R.drawable.zssdk_ic_default_image
        request.t = com.zoho.sign.sdk.R.drawable.zssdk_ic_default_image
        loader.a(request.a())
    }




    /**
     * Shows either the placeholder or the thumbnail, plus the status, progress and retry views,
     * for each status. A status matching no branch leaves a recycled holder's views as they were.
     */
    fun updateStatus(attachmentModel: DomainAttachmentModel) {
        val item = attachmentModel
        when (item.status) {
            DocumentUploadStatus.UPLOADING.status -> {
                with(binding) {
                    uploadDocPlaceHolderImage.visibility = View.VISIBLE
                    uploadDocImage.visibility = View.GONE
                    uploadStatusFrame.visibility = View.VISIBLE
                    uploadProgressContainer.visibility = View.VISIBLE
                    uploadRetryContainer.visibility = View.GONE
                }
            }
            // Every failure kind shows the same label text.
            DocumentUploadStatus.FAILURE.status,
                DocumentUploadStatus.PROTECTED_FILE_FAILURE.status,
                DocumentUploadStatus.SINGLE_FILE_SIZE_EXCEEDS_FAILURE.status,
                DocumentUploadStatus.MAX_SIZE_EXCEEDS_FAILURE.status,
                -> {
                with(binding) {
                    uploadDocPlaceHolderImage.visibility = View.VISIBLE
                    uploadDocImage.visibility = View.GONE
                    uploadStatusFrame.visibility = View.VISIBLE
                    uploadRetryContainer.visibility = View.VISIBLE
                    uploadProgressContainer.visibility = View.GONE
                    uploadDocPendingContainer.visibility = View.GONE
                    label.text = util.getResourceString(com.zoho.sign.sdk.R.string.zssdk_file_size_exceeds_error_base)
                }
            }

            DocumentUploadStatus.UPLOADED.status,DocumentUploadStatus.NEWLY_UPLOADED.status -> {
                with(binding) {
                    uploadDocPlaceHolderImage.visibility = View.GONE
                    uploadDocImage.visibility = View.VISIBLE
                    uploadStatusFrame.visibility = View.GONE
                    uploadRetryContainer.visibility = View.GONE
                    uploadProgressContainer.visibility = View.GONE
                }
            }
            // NEW and RETRY show only the placeholder, with the status frame hidden.
            DocumentUploadStatus.NEW.status, DocumentUploadStatus.RETRY.status -> {
                with(binding) {
                    uploadDocPlaceHolderImage.visibility = View.VISIBLE
                    uploadDocImage.visibility = View.GONE
                    uploadStatusFrame.visibility = View.GONE
                    uploadProgressContainer.visibility = View.GONE
                    uploadRetryContainer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Listeners capture this model, so they must be rebound each time the holder shows another
     * item.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindListeners(attachmentModel: DomainAttachmentModel) {
        with(binding) {
            badge.setOnClickListener(DeleteAttachmentClickListener(this@AttachmentViewHolder,attachmentModel))
            uploadDocLayout.setOnTouchListener(DownloadAttachmentTouchListener(this@AttachmentViewHolder,attachmentModel))
            uploadRetryButton.setOnClickListener(RetryAttachmentClickListener(this@AttachmentViewHolder,attachmentModel))
        }
    }

   @SuppressLint("SetTextI18n")
    fun updateProgress(progress: Int, size: Long) {
        // A null formatted size becomes 0. Example: a size that converts to 4.0 MB at progress 25
        // gives 25 × 4.0 / 100 = 1.0 shown before the slash.
        val attachmentSize = size.bytesToMegabytes().formatFloatCeiling()?.toFloat().floatOrZero()
        val convertedSize = progress * attachmentSize
        val currentSize = convertedSize.div(100).roundFloatToTwoDecimals()
        with(binding) {
            subtitle.text = currentSize.toString() + "/" + util.getFormattedString(com.zoho.sign.sdk.R.string.zssdk_attachment_size_template,attachmentSize)
            // Progress is treated as a percentage (see the /100 above), so the bar leaves
            // indeterminate mode to draw it.
            this.progress.isIndeterminate = false
            this.progress.progress = progress
        }
    }

}
