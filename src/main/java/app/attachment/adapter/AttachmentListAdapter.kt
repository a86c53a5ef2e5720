package app.attachment.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import attachment.ui.AddClickListener
import attachment.ui.AttachmentViewHolder
import attachment.ui.ItemPlaceholderViewHolder
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.bytesToMegabytes
import com.zoho.sign.sdk.extension.formatFloatCeiling

/**
 * Shows attachment rows plus, when hasFooter is set and at least one attachment exists, one
 * trailing upload-button row.
 */
class AttachmentListAdapter(diffCallback: DiffUtil.ItemCallback<DomainAttachmentModel>) : ListAdapter<DomainAttachmentModel,
    RecyclerView.ViewHolder>(diffCallback) {

    var activity: ZSSDKAttachmentActivity? = null

    // Whether an upload button row follows the attachments
    var hasFooter = false
    /**
     * Copied to every row's isHost and selects which action icon the row shows.
     */
    var compact = false

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<DomainAttachmentModel>() {
            override fun areContentsTheSame(oldItem: DomainAttachmentModel, newItem: DomainAttachmentModel): Boolean {
                // Rows count as unchanged only when all of these fields match; a change to any
                // field not listed here does not rebind the row.
                return oldItem.localId == newItem.localId &&
                        oldItem.attachmentId == newItem.attachmentId &&
                        oldItem.attachmentName == newItem.attachmentName &&
                        oldItem.attachmentSize == newItem.attachmentSize &&
                        oldItem.progress == newItem.progress &&
                        oldItem.status == newItem.status &&
                        oldItem.uriString == newItem.uriString &&
                        oldItem.fieldId == newItem.fieldId &&
                        oldItem.totalPages == newItem.totalPages
            }

            override fun areItemsTheSame(oldItem: DomainAttachmentModel, newItem: DomainAttachmentModel): Boolean {
                // Rows are matched by attachmentId alone, so localId plays no part in deciding
                // which row is which.
                return oldItem.attachmentId == newItem.attachmentId
            }

            override fun getChangePayload(oldItem: DomainAttachmentModel, newItem: DomainAttachmentModel): Any? {
                // Changes to any other field return null here, so the row gets a full bind through
                // onBindViewHolder instead of a partial refresh.
                return if (oldItem.progress == newItem.progress && oldItem.status == newItem.status) {
                    null // No payload needed, just rebind normally
                } else {
                    newItem // Payload lets the row refresh only its upload state
                }
            }
        }
    }

    // Used by the Adapter to decide which ViewHolder class to create
    override fun getItemViewType(position: Int): Int {
        // The footer is always the last position because getItemCount() adds one slot for it. For example, 3
        // attachments give getItemCount() = 4, and position 3 is the footer.
        return if (position + 1 == itemCount && hasFooter) {
            1 // View Type 1 = Footer
        } else {
            0 // View Type 0 = Normal Attachment
        }
    }

    /**
     * Any viewType other than 0 creates the footer holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) AttachmentViewHolder(parent) else ItemPlaceholderViewHolder(parent)

    // Expands the list count to make room for the footer
    override fun getItemCount(): Int {
        // With no attachments the footer slot is dropped as well, so an empty list shows no rows
        // at all.
        return if (hasFooter && currentList.size > 0) {
            currentList.size + 1
        } else {
            currentList.size
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // BIND THE UPLOAD BUTTON (Footer)
        if (holder is ItemPlaceholderViewHolder) {
            val binding = holder.binding
            binding.card.setOnClickListener(AddClickListener(activity)) // Wire the upload button click listener
        } else if (holder is AttachmentViewHolder) {
            // BIND THE ATTACHMENT ROW
            val isHost = compact
            val attachment = getItem(position)
            holder.isHost = isHost
            holder.activity = activity
            val binding = holder.binding
            binding.title.text = attachment.attachmentName
            val uploadDocType = binding.detail
            val signUtils = holder.util
            // A page count of 0 or less hides the page label instead of showing a count.
            if (attachment.totalPages < 1) {
                uploadDocType.visibility = View.GONE
            } else {
                val totalPages = attachment.totalPages
                uploadDocType.text = if (totalPages == 1) {
                    signUtils.getFormattedString(2131953957, "1")
                } else {
                    signUtils.getFormattedString(2131953958, totalPages.toString())
                }
                uploadDocType.visibility = View.VISIBLE
            }
            val docActionIcon = binding.badge
            if (isHost) {
                docActionIcon.setImageResource(2131231526)
            } else {
                docActionIcon.setImageResource(2131231536)
            }
            holder.showThumbnail(attachment)
            holder.updateStatus(attachment)
            val isUploaded = attachment.status == DocumentUploadStatus.UPLOADED.status
            val docSizeGroup = binding.group
            // Size is shown only for UPLOADED and NEWLY_UPLOADED rows.
            if (!isUploaded && attachment.status != DocumentUploadStatus.NEWLY_UPLOADED.status) {
                docSizeGroup.visibility = View.GONE
            } else {
                docSizeGroup.visibility = View.VISIBLE
                val size = signUtils.getFormattedString(
                    2131954087,
                    attachment.attachmentSize.bytesToMegabytes().formatFloatCeiling()
                )
                binding.value.text = size
            }
            holder.updateProgress(attachment.progress, attachment.attachmentSize)
            holder.bindListeners(attachment)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind is needed, so this falls back to the full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        if (holder is AttachmentViewHolder) {
            // Only the last payload is read. It is the newest item returned by getChangePayload, and name, page
            // count and size are left as previously bound.
            val attachment = payloads.lastOrNull() as DomainAttachmentModel
            holder.activity = activity
            if (attachment.status == DocumentUploadStatus.UPLOADED.status ||
                attachment.status == DocumentUploadStatus.NEWLY_UPLOADED.status
            ) {
                // Unlike the full bind, which calls bindUploaded for every row, this refresh calls it only for
                // uploaded statuses.
                holder.showThumbnail(attachment)
            }
            holder.updateStatus(attachment)
            holder.updateProgress(attachment.progress, attachment.attachmentSize)
            holder.bindListeners(attachment)
        }
    }
}
