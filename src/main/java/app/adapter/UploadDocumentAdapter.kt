/*
 * Shows uploaded documents as RecyclerView rows, with an optional footer row after them, and lets
 * rows be reordered by drag. Document rows use UploadViewHolder as view type 0, and the footer
 * uses BindingViewHolder as view type 1. A drag swap keeps the new order in pendingOrder and
 * launches a save of it through the activity's view model on Dispatchers.IO; the next committed
 * list clears it. When only progress or status changed, the new item arrives as a payload, and
 * just those parts of the row are rebound.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.recipients.adapter.ActivityClickListener
import app.recipients.adapter.BindingViewHolder
import app.recipients.adapter.UploadViewHolder
import app.sign.request.ExchangeCodeContinuation
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.network.domainmodel.asDatabaseModel
import dragdrop.ItemTouchHelperAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Collections

class UploadDocumentAdapter(diffCallback: DiffUtil.ItemCallback<DomainUploadDocumentModel>) :
    ListAdapter<DomainUploadDocumentModel, RecyclerView.ViewHolder>(diffCallback),
    ItemTouchHelperAdapter {
    /**
     * Must be set before the first document row binds, since the full bind reads it and an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var requestStatus: String
    var isEditable = false
    /**
     * Passed to the footer's ActivityClickListener and to each UploadViewHolder; its viewModel
     * receives reorders, so with null a move is only visual.
     */
    var activity: ZSSDKCreatorActivity? = null
    /**
     * Drag callbacks call onStartDrag on it; with null they do nothing.
     */
    var listener: ZSSDKCreatorActivity? = null
    /**
     * Reordered copy of currentList kept between a drag and the next committed list; null when no
     * move is pending.
     */
    private var pendingOrder: ArrayList<DomainUploadDocumentModel>? = null

    /**
     * Example: with A, B, C shown, moving 0 to 1 makes pendingOrder B, A, C, moves the row on
     * screen and launches a save of B, A, C; a second move swaps within that same copy.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // The swap is done on a copy of currentList, kept until the next list arrives, so the
        // adapter's own list keeps its old order.
        val items = pendingOrder ?: arrayListOf<DomainUploadDocumentModel>().apply { addAll(currentList) }
        pendingOrder = items
        Collections.swap(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        activity?.let { a ->
            val viewModel = a.viewModel
            val list = items.asDatabaseModel()
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = ExchangeCodeContinuation(viewModel, list)
            )
        }
    }

    /**
     * Must be set before lists are submitted: getItemCount and onCurrentListChanged read it, and
     * changing it later notifies the RecyclerView of nothing.
     */
    var showFooter = false

    /** The footer row comes with the first document and goes with the last: RecyclerView is told of it too. */
    override fun onCurrentListChanged(previousList: MutableList<DomainUploadDocumentModel>, currentList: MutableList<DomainUploadDocumentModel>) {
        // Each committed list drops the drag copy, so the next move starts from that list.
        pendingOrder = null
        if (!showFooter) return
        // Diff updates are dispatched first, so once every document is removed the footer sits at
        // 0; going from none to some, it goes after the new documents, e.g. at 3 for 3 documents.
        if (previousList.isNotEmpty() && currentList.isEmpty()) notifyItemRemoved(0)
        else if (previousList.isEmpty() && currentList.isNotEmpty()) notifyItemInserted(currentList.size)
    }

    override fun onItemDismiss(position: Int) {
    }

    override fun getItemCount(): Int {
        // Example: 3 documents with showFooter give 4 rows, while an empty list gives 0, so the
        // footer never appears alone.
        return if (showFooter && currentList.size > 0) currentList.size + 1 else currentList.size
    }

    // View type 1 is the footer row, 0 a document row
    override fun getItemViewType(position: Int): Int {
        // itemCount counts the footer only when documents exist, so type 1 also implies a nonempty
        // list.
        return if (position + 1 == itemCount && showFooter) 1
        else 0
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BindingViewHolder) {
            // Only the footer card's click is set; no document data is bound to it.
            holder.binding.card.setOnClickListener(ActivityClickListener(activity))
        } else if (holder is UploadViewHolder) {
            val document = getItem(position)
            // Built on each bind, so the drag starts for this holder and not a recycled one.
            val callback: () -> Unit = { listener?.onStartDrag(holder) }
            holder.creatorActivity = activity
            holder.binding.title.text = document.documentName
            val totalPages = document.totalPages
            val pageCount = holder.binding.detail
            // INVISIBLE rather than GONE keeps the line's space when there is no page count.
            if (totalPages < 1) {
                pageCount.visibility = View.INVISIBLE
            } else {
                val pages = document.totalPages
                val signUtils = holder.helper
                // One page and several pages use different format ids: 1 passes "1" with the
                // first, 7 passes "7" with the second.
                pageCount.text = if (pages == 1) signUtils.getFormattedString(2131953957, "1")
                else signUtils.getFormattedString(2131953958, pages.toString())
                pageCount.visibility = View.VISIBLE
            }
            holder.loadThumbnail(document)
            holder.updateMoreButton(document.status, requestStatus, isEditable, document.isReplacingDocument)
            holder.updateStatus(document)
            holder.updateDocumentSize(document)
            holder.updateProgress(document.progress, document.documentSize)
            holder.bindActions(document, isEditable, callback)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payload, as on a first bind or a change without one, the full bind runs.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // Footer rows ignore payloads.
        if (holder is UploadViewHolder) {
            // Only the latest payload is read; getChangePayload supplies the new item whenever
            // progress or status changed.
            val document = payloads.lastOrNull() as DomainUploadDocumentModel
            val callback: () -> Unit = { listener?.onStartDrag(holder) }
            holder.creatorActivity = activity
            // Thumbnail, menu and status only change once the upload has finished
            if (document.status == DocumentUploadStatus.UPLOADED.status
                || document.status == DocumentUploadStatus.NEWLY_UPLOADED.status
            ) {
                holder.loadThumbnail(document)
                holder.updateDocumentSize(document)
                holder.updateMoreButton(document.status, requestStatus, isEditable, document.isReplacingDocument)
            }
            // Status, progress and actions are refreshed on every payload, so a row's upload
            // progress keeps moving.
            holder.updateStatus(document)
            holder.updateProgress(document.progress, document.documentSize)
            holder.bindActions(document, isEditable, callback)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 0 builds the footer holder.
        return if (viewType == 0) UploadViewHolder(parent)
        else BindingViewHolder(parent)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DomainUploadDocumentModel>() {
            // Only these fields are compared, so a change elsewhere, such as isReplacingDocument,
            // does not rebind a row.
            override fun areContentsTheSame(oldItem: DomainUploadDocumentModel, newItem: DomainUploadDocumentModel) =
                oldItem.localId == newItem.localId
                        && oldItem.documentId == newItem.documentId
                        && oldItem.documentName == newItem.documentName
                        && oldItem.documentSize == newItem.documentSize
                        && oldItem.progress == newItem.progress
                        && oldItem.status == newItem.status
                        && oldItem.thumbnail == newItem.thumbnail
                        && oldItem.documentOrder == newItem.documentOrder
                        && oldItem.uriString == newItem.uriString
                        && oldItem.totalPages == newItem.totalPages

            // A row is the same document only when both localId and documentId match; a changed
            // documentId is treated as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: DomainUploadDocumentModel, newItem: DomainUploadDocumentModel) =
                oldItem.localId == newItem.localId
                        && oldItem.documentId == newItem.documentId

            override fun getChangePayload(oldItem: DomainUploadDocumentModel, newItem: DomainUploadDocumentModel): Any? {
                // Null when neither progress nor status changed, so such a change gets an empty
                // payload list and the full bind; otherwise the new item is the payload.
                return if (oldItem.progress == newItem.progress && oldItem.status == newItem.status) null
                else newItem
            }
        }
    }
}
