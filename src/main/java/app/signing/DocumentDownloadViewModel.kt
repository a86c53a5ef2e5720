/*
 * Downloads the signed pages of every document in a request at the same time, gathers each
 * document's page positions into one map, saves that map and reports the outcome through
 * networkState. While the downloads run, each download callback goes through reportProgress. It
 * turns per-document percentages into one overall percentage and posts it to progressUpdates as
 * (percent, document count, 1-based document number). The coroutine's finally block and
 * reportProgress share the progress and pendingReset state. The delegated properties read and
 * write the same fields.
 */
package app.signing

import androidx.lifecycle.MutableLiveData
import com.zoho.sign.sdk.network.domainmodel.DomainAccountDetails
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui2.OneShotLiveData
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.editor.model.DocumentPageModel
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.toJsonPagePositionMap
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.util.SignUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class DocumentDownloadViewModel :
    ViewModel() {
    val networkState =
        MutableLiveData<NetworkState>()

    /**
     * Holds the summed share of documents that have finished, so with 2 documents it is 50 after
     * the first one finishes.
     */
    var progress = 0
    /**
     * Set when a run ends so that late reports are ignored until a report that starts a fresh run
     * arrives.
     */
    var pendingReset = false
    val service = ZSSDK.getInstance().getZSSDKRepository()
    val progressUpdates =
        OneShotLiveData<Triple<Int, Int, Int>?>()

    /** Same as networkState, pendingReset and progress, as the download jobs name them. */
    val networkLiveData: MutableLiveData<NetworkState> get() = networkState
    var shouldResetStates: Boolean by this::pendingReset
    var progressPercentage: Int by this::progress

    /** Same as progressUpdates, as the editor observes it. */
    val progressState: OneShotLiveData<Triple<Int, Int, Int>?> get() = progressUpdates
    val resourceProvider =
        SignUtils2.getInstance()

    /**
     * Callbacks from concurrent downloads call this from several threads, so the updates to
     * progress are serialised.
     */
    @Synchronized
    fun reportProgress(
        progress: Int,
        inperson_fileCount: Int,
        documentIndex: Int
    ) {
        // Guards the division below against zero.
        if (inperson_fileCount == 0) return
        try {
            if (pendingReset) {
                // After a reset, only a partial report with progress at zero clears the flag. A
                // late 100 report is dropped.
                if (this.progress == 0 && progress != 100) {
                    pendingReset = false
                } else {
                    return
                }
            }
            if (this.progress <= 100) {
                // Scales one document's percentage to its share. With 2 files, 50 gives 25.
                val eachProgress =
                    progress / inperson_fileCount
                // Only a finished document adds its share to the running total. With 2 files the
                // first one finishing adds 50.
                if (progress == 100) {
                    this.progress += eachProgress
                    progressUpdates.postValue(
                        Triple(
                            this.progress,
                            inperson_fileCount,
                            documentIndex + 1
                        )
                    )
                } else {
                    // Partial progress is shown on top of the total without storing it, so 40 on
                    // the second of 2 files posts 20 + 50 = 70.
                    progressUpdates.postValue(
                        Triple(
                            eachProgress + this.progress,
                            inperson_fileCount,
                            documentIndex + 1
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun downloadDocuments(
        requestId: String,
        actionId: String,
        documentsPageModel: ArrayList<DocumentPageModel>
    ) {
        // These early exits use setValue, so this method must be called on the main thread.
        if (!hasWifiOrMobileConnection()) {
            networkState.value =
                NetworkState.NO_INTERNET
            return
        }
        if (documentsPageModel.isEmpty()) {
            networkState.value =
                NetworkState.error(
                    ZSSDKFailureException(
                        17,
                        resourceProvider.getResourceString(2131953804)
                    ),
                    "inperson_document_download"
                )
            return
        }
        networkState.value =
            NetworkState.LOADING
        val absolutePage =
            HashMap<String, ArrayList<PagePositionModel>>()
        // Results from the IO dispatcher are posted with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Every async starts before awaitAll, so all the downloads run at once. Their
                // results come back in input order, and the first Failure met in the loop is
                // thrown.
                documentsPageModel.map { data ->
                    async {
                        service.downloadSignedPages(
                            requestId,
                            actionId,
                            data.documentId
                        ) { progress, data ->
                            val position =
                                documentsPageModel.filter { it.documentId == data }
                            // The lambda's data is the document id that the callback reports, and
                            // its index in the list becomes the document number.
                            val page =
                                documentsPageModel.indexOf(position[0])
                            reportProgress(
                                progress,
                                documentsPageModel.count(),
                                page
                            )
                        }
                    }
                }.awaitAll().forEach { data ->
                    when (data) {
                        is Success -> {
                            // Each document's page positions are stored under the first item of
                            // the Success pair.
                            absolutePage[data.data.first] =
                                data.data.second
                        }

                        is Failure ->
                            throw data.e
                    }
                }
                resourceProvider.savePagePointSize(
                    requestId,
                    absolutePage.toJsonPagePositionMap()
                )
                networkState.postValue(
                    NetworkState.success(
                        resourceProvider.getResourceString(
                            R.string.inperson_document_download_success_message
                        ),
                        "inperson_document_download",
                        absolutePage
                    )
                )
            } catch (e: ZSSDKFailureException) {
                networkState.postValue(
                    NetworkState.error(e, "inperson_document_download")
                )
            } finally {
                // Runs on success and on failure alike. Zeroing progress and raising pendingReset
                // together make the next run start from zero.
                NetworkProvider.clearDownloadNetwork()
                pendingReset = true
                progress = 0
            }
        }
    }

    /** The account's business details, once loaded. */
    val businessDetails = MutableLiveData<DomainAccountDetails>()
}
