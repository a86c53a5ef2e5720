/*
 * Keeps the state for uploading attachments and downloading page positions, and runs attachment
 * storage work on the view model's scope. saveAttachment copies a domain attachment into the
 * database model and saves it. The upload methods hand the work to UploadAttachment, which reads
 * requestId, organizationId, fieldId and isFetching from here and posts its result to uploadState.
 * DownloadPagePositions posts to downloadState and feeds updateProgress, which reads and writes
 * progress and isComplete and emits the running total on progressEvents.
 */
package app.attachment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiUploadProgressListener
import app.ui2.OneShotLiveData
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.database.DatabaseAttachmentModel
import com.zoho.sign.sdk.database.DatabaseAttachmentPageModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.util.SignUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

/**
 * As a ViewModel, the jobs launched in viewModelScope below are cancelled only when this instance
 * is cleared.
 */
class AttachmentUploadViewModel : ViewModel() {

    val settings = SignUtils2.getInstance()
    val repository = ZSSDK.getInstance().getZSSDKRepository()

    /**
     * requestId, organizationId and fieldId are read when a request is sent, and a null value goes
     * out as an empty string; organizationId is sent as the actionId.
     */
    var requestId : String? = null
    var organizationId : String? = null
    var fieldId : String? = null
    var attachment: DomainAttachmentModel? = null
    var isStopped = false
    val defaultValue = ""
    var uploadJob : Job? = null
    var hasPendingPages = false
    /**
     * Sent to the repository as isHost on every upload, whichever upload method was called.
     */
    var isFetching = false
    var pendingCount = 0
    var isDownloaded = false
    val uploadState = MutableLiveData<NetworkState>()
    val downloadState = MutableLiveData<NetworkState>()

    var pageIndex = 0
    var documentName = ""
    var statusMessage = ""
    /**
     * Running total of the shares of documents whose download reached 100; DownloadPagePositions
     * sets it back to 0 when a run ends.
     */
    var progress      = 0
    val progressEvents = OneShotLiveData<Int>()
    val networkState   = OneShotLiveData<NetworkState>()
    /**
     * Set by DownloadPagePositions when a run ends, so that later callbacks are held back in
     * updateProgress.
     */
    var isComplete = false
    var progressFraction = 0F


    fun saveAttachment(
        uploadDocument: DomainAttachmentModel
    ) {
        // Mapping and saving run on the IO dispatcher, so this method returns before the save has
        // finished.
        viewModelScope.launch(Dispatchers.IO) {
            val pages = uploadDocument.pages.map {
                DatabaseAttachmentPageModel(
                    imageString = it.imageString,
                    page = it.page,
                    isThumbnail = it.isThumbnail
                )
            }
            val model = DatabaseAttachmentModel(
                localId = uploadDocument.localId,
                attachmentId = uploadDocument.attachmentId,
                attachmentName = uploadDocument.attachmentName,
                fieldId = uploadDocument.fieldId,
                createdTime = uploadDocument.createdTime,
                modifiedTime = uploadDocument.modifiedTime,
                progress = uploadDocument.progress,
                status = uploadDocument.status,
                totalPages = uploadDocument.totalPages,
                attachmentSize = uploadDocument.attachmentSize,
                uriString = uploadDocument.uriString,
                pages = pages,
                password = uploadDocument.password
            )
            repository.saveAttachment(model)
        }
    }

    /** Uploads the file of the stored attachment uploadId as the in-person host. */
    suspend fun uploadHostAttachment(password: String?, filePart: MultipartBody.Part, callback: ApiUploadProgressListener, uploadId: String, apiName: String) =
        UploadAttachment(this, uploadId, callback, filePart, password, apiName)()

    /** Uploads the file of the stored attachment uploadId as the guest signer. */
    suspend fun uploadGuestAttachment(password: String?, filePart: MultipartBody.Part, callback: ApiUploadProgressListener, uploadId: String, apiName: String) =
        UploadAttachment(this, uploadId, callback, filePart, password, apiName)()

    /** Drops the attachments not yet uploaded, then runs onCancelled on the main thread. */
    fun cancelAttachmentUpload(onCancelled: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val dao = repository.inMemoryDatabase.getAttachmentDao()
            // The upload network is cleared before the rows are deleted.
            NetworkProvider.clearUploadNetwork()
            // Only rows still pending are removed, so uploaded and newly uploaded attachments stay
            // in the in-memory store.
            dao.getAllAttachments().filter {
                it.status != DocumentUploadStatus.UPLOADED.status && it.status != DocumentUploadStatus.NEWLY_UPLOADED.status
            }.forEach { dao.deleteById(it.localId) }
            // This is a child of the IO coroutine and is launched after every delete, so the
            // callback runs on the main thread once the rows are gone.
            launch(Dispatchers.Main) { onCancelled() }
        }
    }

    companion object {
        // Each document contributes an equal share of the overall progress
        fun AttachmentUploadViewModel.updateProgress(
            progress: Int,
            total: Int
        ) {
            try {
                // This guards the division below; with no documents, nothing is emitted.
                if (total == 0) return
                if (isComplete) {
                    // After a run, a late 100 callback is dropped. For example, with this.progress
                    // at 0 and progress 40, the flag is cleared and a new run starts.
                    if (this.progress != 0 || progress == 100) return
                    isComplete = false
                }
                // Once the total has gone past 100, no more events are emitted.
                if (this.progress > 100) return
                // This uses integer division. For example, with 4 documents a callback of 50 emits
                // this.progress + 12, and 100 adds 25. With 3 documents each one adds 33, so the
                // total ends at 99.
                val allocateForDoc = progress / total
                if (progress == 100) {
                    this.progress += allocateForDoc
                    progressEvents.setValue(this.progress)
                } else {
                    progressEvents.setValue(this.progress + allocateForDoc)
                }
            } catch (e: Exception) {
                // Errors are only printed, so a failed progress update never reaches the caller.
                e.printStackTrace()
            }
        }
    }

}
