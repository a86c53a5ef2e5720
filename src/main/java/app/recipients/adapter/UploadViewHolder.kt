package app.recipients.adapter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ProfileCardBinding2
import coil.Coil
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.bytesToMegabytes
import com.zoho.sign.sdk.extension.floatOrZero
import com.zoho.sign.sdk.extension.formatFloatCeiling
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.roundFloatToTwoDecimals
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.util.SignUtils2

/**
 * UploadViewHolder
 *
 * RecyclerView ViewHolder responsible for rendering a single
 * [DomainUploadDocumentModel] inside the document upload list.
 *
 * ## Responsibilities
 * - Renders upload status (Pending, Uploading, Failed, Uploaded).
 * - Displays progress updates.
 * - Loads document thumbnails.
 * - Handles long-press selection and document actions.
 * - Manages visibility of UI components based on upload status.
 *
 * Retries are passed to the hosting [ZSSDKCreatorActivity].
 */
class UploadViewHolder private constructor(val binding: ProfileCardBinding2) :
    RecyclerView.ViewHolder(binding.root),
    ItemSelectionListener {

    /** Parent SDK activity hosting the uploader */
    var creatorActivity: ZSSDKCreatorActivity? = null

    /** Utility helper for formatting and resource handling */
    val helper: SignUtils2 = SignUtils2.getInstance()

    /**
     * Secondary constructor used when inflating binding
     * from parent view group.
     */
    constructor(parent: ViewGroup) : this(
        ProfileCardBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
    )

    // ---------------------------------------------------------------------
    // Progress update
    // ---------------------------------------------------------------------

    /**
     * Updates the upload progress UI with percentage and file size.
     *
     * The subtitle shows the uploaded size and total size,
     * while the progress bar reflects the upload percentage.
     */
    @SuppressLint("SetTextI18n")
    fun updateProgress(progress: Int, sizeInBytes: Long) {

        val sizeInMb: String? = sizeInBytes.bytesToMegabytes().formatFloatCeiling()
        // A null formatted size becomes 0, so the subtitle shows 0 of 0 instead of failing.
        val megaByteSize: Float = sizeInMb?.toFloat().floatOrZero()
        // Progress is a percentage: a size of 2.5 MB at progress 40 gives 2.5 * 40 / 100 = 1.0 MB
        // uploaded.
        val uploadedSize = (megaByteSize * progress) / 100

        binding.subtitle.text =
            "${uploadedSize.roundFloatToTwoDecimals()}/${helper.getFormattedString(R.string.zssdk_recipient_funcs_2,megaByteSize)}"

        binding.progress.apply {
            // Indeterminate mode is switched off first; otherwise the bar would ignore the value
            // set next.
            isIndeterminate = false
            setProgress(progress)
        }
    }

    // ---------------------------------------------------------------------
    // Item selection
    // ---------------------------------------------------------------------

    /**
     * Highlights the item.
     */
    override fun highlight() {
        binding.card.setCardBackgroundColor(
            ContextCompat.getColor(binding.root.context, R.color.zssdk_defaults_fill9)
        )
    }

    /**
     * Clears the highlight.
     */
    override fun clearHighlight() {
        binding.card.setCardBackgroundColor(Color.LTGRAY)
    }

    // ---------------------------------------------------------------------
    // Thumbnail loading
    // ---------------------------------------------------------------------

    /**
     * Loads the document thumbnail using the thumbnail
     * from [DomainUploadDocumentModel].
     *
     * A placeholder image is shown while loading and on error.
     */
    fun loadThumbnail(model: DomainUploadDocumentModel) {

        val imageView = binding.avatar
        // A null bitmap makes Coil fail the request, which shows the error drawable, here the same
        // placeholder.
        val bitmap: Bitmap? = SignUtils2.getInstance().decodeBitmap(model.thumbnail)
        val loader: ImageLoader = Coil.imageLoader(imageView.context)

        val request = ImageRequest.Builder(imageView.context)
            .data(bitmap)
            .target(imageView)
            .diskCachePolicy(CachePolicy.DISABLED)
            .placeholder(R.drawable.zssdk_placeholder)
            .error(R.drawable.zssdk_placeholder)
            .build()

        loader.enqueue(request)
    }

    // ---------------------------------------------------------------------
    // Document size
    // ---------------------------------------------------------------------

    /**
     * Updates the document size UI.
     *
     * Displayed only when the document has been uploaded
     * or newly uploaded.
     */
    fun updateDocumentSize(model: DomainUploadDocumentModel) {

        // Only the two uploaded statuses show the size; every other status hides the whole group.
        val isVisible = (model.status == DocumentUploadStatus.UPLOADED.status) ||
                (model.status == DocumentUploadStatus.NEWLY_UPLOADED.status)
        val group = binding.group

        if (isVisible) {

            group.visibility = View.VISIBLE

            val sizeInMb = model.documentSize.bytesToMegabytes().formatFloatCeiling().toString()
            val formattedValue = helper.getFormattedString(R.string.zssdk_recipient_funcs_2, sizeInMb)

            binding.value.text = formattedValue

        } else {
            group.visibility = View.GONE
        }
    }

    // ---------------------------------------------------------------------
    // Upload status rendering
    // ---------------------------------------------------------------------

    /**
     * Updates item UI depending on upload status.
     *
     * The method toggles visibility of:
     * - progress indicators
     * - thumbnail
     * - footer actions
     * - status messages
     */
    fun updateStatus(model: DomainUploadDocumentModel) {

        // A status not listed here changes no views, so a recycled holder keeps the visibilities
        // from its previous bind. Only the failure and pending branches set content, and only
        // pending sets extra; elsewhere both carry over.
        when (model.status) {

            /**
             * Currently uploading document
             */
            DocumentUploadStatus.UPLOADING.status -> {

                // While uploading, the body is hidden and the footer shown.
                binding.icon.visibility = View.VISIBLE
                binding.avatar.visibility = View.GONE
                binding.frame.visibility = View.VISIBLE
                binding.footer.visibility = View.VISIBLE
                binding.body.visibility = View.GONE
            }

            /**
             * Upload failure states
             */
            DocumentUploadStatus.FAILURE.status,
            DocumentUploadStatus.PROTECTED_FILE_FAILURE.status,

            DocumentUploadStatus.SINGLE_FILE_SIZE_EXCEEDS_FAILURE.status,
            DocumentUploadStatus.MAX_SIZE_EXCEEDS_FAILURE.status -> {

                binding.icon.visibility = View.VISIBLE
                binding.avatar.visibility = View.GONE
                binding.frame.visibility = View.VISIBLE
                binding.body.visibility = View.VISIBLE
                binding.footer.visibility = View.GONE
                binding.content.visibility = View.GONE

                // Only the single-file size failure shows the model's own error message, falling
                // back to the generic failed text; every other failure always shows the generic
                // text.
                if (model.status == DocumentUploadStatus.SINGLE_FILE_SIZE_EXCEEDS_FAILURE.status) {
                    binding.label.text =
                        model.errorMessage.getOrDefault(helper.getResourceString(R.string.zssdk_tag_upload_failed))

                } else {
                    binding.label.text =
                        helper.getResourceString(R.string.zssdk_tag_upload_failed)
                }
            }

            /**
             * Document waiting for upload
             */
            DocumentUploadStatus.PENDING.status -> {

                binding.icon.visibility = View.VISIBLE
                binding.avatar.visibility = View.GONE
                binding.frame.visibility = View.VISIBLE
                binding.footer.visibility = View.GONE
                binding.content.visibility = View.VISIBLE
                // Pending hides extra, which carries the retry listener, so a waiting item offers
                // no retry.
                binding.extra.visibility = View.GONE
                binding.body.visibility = View.VISIBLE

                binding.label.text = helper.getResourceString(R.string.zssdk_tag_upload_waiting)
            }

            /**
             * Upload completed successfully
             */
            DocumentUploadStatus.UPLOADED.status,
            DocumentUploadStatus.NEWLY_UPLOADED.status -> {

                // Once uploaded, the thumbnail replaces the icon, and frame, body and footer are
                // all hidden.
                binding.icon.visibility = View.GONE
                binding.avatar.visibility = View.VISIBLE
                binding.frame.visibility = View.GONE
                binding.body.visibility = View.GONE
                binding.footer.visibility = View.GONE
            }

            /**
             * New or retry state
             */
            DocumentUploadStatus.NEW.status,
            DocumentUploadStatus.RETRY.status -> {

                // New and retry items show only the icon; frame, body and footer stay hidden until
                // another status arrives.
                binding.icon.visibility = View.VISIBLE
                binding.avatar.visibility = View.GONE
                binding.frame.visibility = View.GONE
                binding.footer.visibility = View.GONE
                binding.body.visibility = View.GONE
            }
        }
    }

    // ---------------------------------------------------------------------
    // Interaction handlers
    // ---------------------------------------------------------------------

    /**
     * Binds user interactions such as long press,
     * document action menu and retry.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindActions(model: DomainUploadDocumentModel, isReplaceDocumentAllowed: Boolean, onLongPress: () -> Unit) {

        // Listeners are replaced on every bind, so a recycled holder acts on the model it
        // currently shows, not one bound earlier.
        binding.container.setOnLongClickListener(
            LongClickCallbackListener(onLongPress)
        )

        binding.badge.setOnClickListener(
            DocumentMenuClickListener(this, model , isReplaceDocumentAllowed)
        )

        binding.extra.setOnClickListener(
            RetryClickListener(this, model, binding)
        )
    }

    fun updateMoreButton(BindTpUploadDocumentStatus: String?,status:String?,isReplaceable:Boolean,isReplaceDocAllowed:Boolean){
        // The badge is hidden while the request is in progress, whatever the document status.
        binding.badge.visibility =
            if (status == RequestStatus.IN_PROGRESS.status) View.GONE else View.VISIBLE

        // The replace icon needs isReplaceable, plus either UPLOADED, or NEWLY_UPLOADED with
        // isReplaceDocAllowed. Every other combination, including a null status, gets the options
        // icon.
        if (((BindTpUploadDocumentStatus == DocumentUploadStatus.UPLOADED.status) ||
                    (BindTpUploadDocumentStatus == DocumentUploadStatus.NEWLY_UPLOADED.status && isReplaceDocAllowed)) && isReplaceable) {
            binding.badge.setImageResource(2131231539)
        }
        else if (BindTpUploadDocumentStatus == DocumentUploadStatus.NEWLY_UPLOADED.status) {
            binding.badge.setImageResource(R.drawable.zssdk_upload_document_options)
        }
        else{
            binding.badge.setImageResource(R.drawable.zssdk_upload_document_options)
        }
    }
}
