/*
 * Binds one attachment row of a RecyclerView. It shows the first page's image as a thumbnail
 * through Coil, switches which child views are visible by matching the attachment's upload status
 * string, fills the progress bar and size text during an upload, and attaches the delete, download
 * and retry listeners. Each listener keeps a reference to this holder and reads isHost and
 * activity only when an event arrives, so those fields must be set before the user can tap the
 * row. A null activity turns every tap into a no-op.
 */
package attachment.ui

import app.binding2.ProfileCardBinding2
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentPageModel
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.bytesToMegabytes
import com.zoho.sign.sdk.extension.floatOrZero
import com.zoho.sign.sdk.extension.formatFloatCeiling
import com.zoho.sign.sdk.extension.roundFloatToTwoDecimals
import com.zoho.sign.sdk.util.SignUtils2

/**
 * The private constructor wraps a binding that already exists; the public constructor below is the
 * one that inflates the layout.
 */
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
     * This flag is read by DeleteAttachmentClickListener on each click. When it is true, tapping
     * the badge asks the activity to download the attachment instead of deleting it.
     */
    var isHost: Boolean = false
    /**
     * The listeners call through this reference with ?., so a row whose activity is still null
     * ignores taps.
     */
    var activity: ZSSDKAttachmentActivity? = null
    /**
     * This shared instance supplies the resource strings used by updateStatus and updateProgress.
     */
    val util = SignUtils2.getInstance()


    fun showThumbnail(attachmentModel: DomainAttachmentModel) {
        // Only the first page's image is used. The cast requires that first entry to be a
        // DomainAttachmentPageModel, or a ClassCastException is thrown.
        val imageString = if(attachmentModel.pages.isNotEmpty()) (attachmentModel.pages[0] as DomainAttachmentPageModel).imageString else ""
        val imageView = binding.avatar
        val bitmap = SignUtils2.getInstance().decodeBitmap(imageString)
        val loader = Coil.imageLoader(imageView.context)
        // The request is enqueued on the context's shared Coil loader with disk caching turned
        // off. The default image is shown while the request is pending and again if it fails.
        val request = ImageRequest.Builder(imageView.context)
            .data(bitmap)
            .target(imageView)
            .diskCachePolicy(CachePolicy.DISABLED)
            .placeholder(com.zoho.sign.sdk.R.drawable.zssdk_ic_default_image)
            .error(com.zoho.sign.sdk.R.drawable.zssdk_ic_default_image)
        loader.enqueue(request.build())
    }




    /**
     * The status string is compared with each DocumentUploadStatus's status. A status that matches
     * no branch changes nothing, so the views keep whatever visibility the previous bind of this
     * recycled holder left on them.
     */
    fun updateStatus(attachmentModel: DomainAttachmentModel) {
        val item = attachmentModel
        when (item.status) {
            DocumentUploadStatus.UPLOADING.status -> {
                with(binding) {
                    icon.visibility = View.VISIBLE
                    avatar.visibility = View.GONE
                    frame.visibility = View.VISIBLE
                    footer.visibility = View.VISIBLE
                    body.visibility = View.GONE
                }
            }
            // All four failure statuses share one layout and the same label text.
            DocumentUploadStatus.FAILURE.status,
                DocumentUploadStatus.PROTECTED_FILE_FAILURE.status,
                DocumentUploadStatus.SINGLE_FILE_SIZE_EXCEEDS_FAILURE.status,
                DocumentUploadStatus.MAX_SIZE_EXCEEDS_FAILURE.status,
                -> {
                with(binding) {
                    icon.visibility = View.VISIBLE
                    avatar.visibility = View.GONE
                    frame.visibility = View.VISIBLE
                    body.visibility = View.VISIBLE
                    footer.visibility = View.GONE
                    // This is the only branch that touches extra. The other branches leave it as
                    // it was.
                    extra.visibility = View.GONE
                    label.text = util.getResourceString(com.zoho.sign.sdk.R.string.zssdk_file_size_exceeds_error_base)
                }
            }

            // Both finished-upload states replace the icon with the thumbnail avatar and hide
            // frame, body and footer.
            DocumentUploadStatus.UPLOADED.status,DocumentUploadStatus.NEWLY_UPLOADED.status -> {
                with(binding) {
                    icon.visibility = View.GONE
                    avatar.visibility = View.VISIBLE
                    frame.visibility = View.GONE
                    body.visibility = View.GONE
                    footer.visibility = View.GONE
                }
            }
            DocumentUploadStatus.NEW.status, DocumentUploadStatus.RETRY.status -> {
                with(binding) {
                    icon.visibility = View.VISIBLE
                    avatar.visibility = View.GONE
                    frame.visibility = View.GONE
                    footer.visibility = View.GONE
                    body.visibility = View.GONE
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindListeners(attachmentModel: DomainAttachmentModel) {
        with(binding) {
            badge.setOnClickListener(DeleteAttachmentClickListener(this@AttachmentViewHolder,attachmentModel))
            card.setOnTouchListener(DownloadAttachmentTouchListener(this@AttachmentViewHolder,attachmentModel))
            content.setOnClickListener(RetryAttachmentClickListener(this@AttachmentViewHolder,attachmentModel))
        }
    }

   @SuppressLint("SetTextI18n")
    fun updateProgress(progress: Int, size: Long) {
        val attachmentSize = size.bytesToMegabytes().formatFloatCeiling()?.toFloat().floatOrZero()
        val convertedSize = progress * attachmentSize
        val currentSize = convertedSize.div(100).roundFloatToTwoDecimals()
        with(binding) {
            subtitle.text = currentSize.toString() + "/" + util.getFormattedString(com.zoho.sign.sdk.R.string.zssdk_attachment_size_template,attachmentSize)
            // A ProgressBar in indeterminate mode ignores setProgress, so indeterminate mode is
            // switched off first for the value to show.
            this.progress.isIndeterminate = false
            this.progress.progress = progress
        }
    }

}
