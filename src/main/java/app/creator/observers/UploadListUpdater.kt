/*
 * Renders each new upload list into the activity: an empty list resets the counters and shows the
 * summary layout, while a non-empty one updates the counts, the size, the adapter and the footer.
 * It also fills an empty summary from the first document and starts at most one upload per call,
 * for the first NEW or RETRY item, and only when nothing is UPLOADING. uploadState.documentCount
 * is written here and read by the pick handlers for their limits and positions.
 */
package app.creator.observers

import android.view.View
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.bytesToMegabytes
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.removeExtensionOrDefaultName
import com.zoho.sign.sdk.extension.showCustomToastFromResource
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel

/**
 * Updates RecyclerView adapter and UI when upload list changes.
 * Auto-fills summary and triggers upload for new items.
 */
class UploadListUpdater(
    private val activity: ZSSDKCreatorActivity
) : (List<DomainUploadDocumentModel>?) -> Unit {
    
    override fun invoke(uploadListData: List<DomainUploadDocumentModel>?) {
        // A null list and an empty list are treated alike: zero count, zero size and not all
        // uploaded.
        if (uploadListData.isNullOrEmpty()) {
            activity.uploadedDocumentsAdapter.submitList(emptyList())
            activity.binding.footerLayout.visibility = View.GONE
            activity.binding.summaryLayout.visibility = View.VISIBLE
            activity.setAllUploaded(false)
            activity.updateDocumentCount(0)
            activity.updateTotalSize(0f)
            activity.uploadState.documentCount = 0
            return
        }
        
        // Calculate total size of uploaded documents
        var totalSize = 0f
        // Only UPLOADED and NEWLY_UPLOADED documents count toward the size; items that are still
        // pending or retrying add nothing.
        uploadListData.filter {
            it.status == DocumentUploadStatus.UPLOADED.status ||
            it.status == DocumentUploadStatus.NEWLY_UPLOADED.status
        }.forEach {
            totalSize += it.documentSize.bytesToMegabytes()
        }
        
        // Auto-fill summary with first document name
        val firstDocument = uploadListData.first()
        if (firstDocument.status == DocumentUploadStatus.UPLOADED.status ||
            firstDocument.status == DocumentUploadStatus.NEWLY_UPLOADED.status) {
            val documentName = firstDocument.documentName.removeExtensionOrDefaultName()
            
            // An existing summary is never overwritten, and whitespace alone counts as empty. The
            // cursor moves to the end only when the field has focus.
            if (activity.binding.summaryInput.text?.trim().isNullOrEmpty()) {
                activity.binding.summaryInput.setText(documentName)
                if (activity.binding.summaryInput.isFocused) {
                    activity.binding.summaryInput.setSelection(documentName.length)
                }
            }
        }
        
        // Update UI counters
        activity.updateDocumentCount(uploadListData.size)
        activity.updateTotalSize(totalSize)
        activity.uploadState.documentCount = uploadListData.size
        
        // Update adapter
        activity.uploadedDocumentsAdapter.showFooter = 
            uploadListData.size < 40 && 
            activity.uploadState.isUploadAllowed()
        // showFooter, set just above, is true only below 40 documents and while uploadState allows
        // uploads, so the add-more footer hides once the limit is reached.
        activity.uploadedDocumentsAdapter.requestStatus = activity.uploadState.requestStatus
        activity.uploadedDocumentsAdapter.isEditable = activity.uploadState.isUploadAllowed()
        activity.uploadedDocumentsAdapter.submitList(uploadListData)
        
        // Trigger upload for the first pending item unless one is already uploading
        val isUploadingStarted = uploadListData.any {
            // A document that is uploading blocks new uploads. So at most one upload starts per
            // call, and the next one starts on a later list update.
            it.status == DocumentUploadStatus.UPLOADING.status
        }
        
        if (!isUploadingStarted) {
            uploadListData.firstOrNull {
                it.status == DocumentUploadStatus.NEW.status ||
                it.status == DocumentUploadStatus.RETRY.status
            }?.let {
                // Without a connection no upload starts and a toast is shown instead; the item
                // keeps its status, so it can be picked again on a later list update.
                if (hasWifiOrMobileConnection()) {
                    activity.startUpload(it)
                } else {
                    activity.showCustomToastFromResource()
                }
            }
        }
        
        // Show footer and update all-uploaded state
        val uploadedDocuments = uploadListData.filter {
            it.status == DocumentUploadStatus.UPLOADED.status ||
            it.status == DocumentUploadStatus.NEWLY_UPLOADED.status
        }
        // For 3 documents with 2 uploaded, 2 does not equal 3, so isAllUploaded is false; any item
        // in another status keeps it false.
        val isAllUploaded = uploadedDocuments.size == uploadListData.size
        
        activity.binding.footerLayout.visibility = View.VISIBLE
        activity.binding.summaryLayout.visibility = View.GONE
        activity.setAllUploaded(isAllUploaded)
    }
}
