/*
 * Holds the state of an agreement-history screen and starts amendment zip downloads. The injected
 * repository, session controller and downloader are kept as public fields, and LiveData fields
 * carry the loading flag, the amendment list and the error text to observers. downloadFile passes
 * the work to AmendmentZipDownloader, which gets this ViewModel as its context.
 */
package app.contract.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.UrlProvider
import app.auth5.AuthRepository
import app.download.DocumentDownloader
import auth.session2.AuthSessionController
import errorhandling.ErrorViewModel
import java.util.LinkedHashMap
import kotlinx.coroutines.launch

class AgreementHistoryViewModel(
    apiRepo: AuthRepository,
    iamManager: AuthSessionController,
    fileDownloadManager: DocumentDownloader,
    apiConfiguration: UrlProvider
) : ErrorViewModel() {

    val apiRepository: AuthRepository = apiRepo
    val iamManager: AuthSessionController = iamManager
    val fileDownloadManager: DocumentDownloader = fileDownloadManager

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Lists of history entries keyed by string; as a LinkedHashMap it iterates keys in insertion
     * order.
     */
    val pendingDownloads: LinkedHashMap<String, MutableList<AgreementHistoryContent>> = LinkedHashMap()

    var fileTitle: String? = null
    var documentTitle: String? = null

    val amendmentsState = MutableLiveData<ArrayList<Any>>()

    val errorText = MutableLiveData<String?>(null)

    /** Downloads the zip of one amendment's agreements (the header's id) under the given title. */
    fun downloadFile(amendmentAgreementId: String, format: String, fileName: String) {
        // Launched in viewModelScope, so the download is cancelled when the ViewModel is cleared.
        viewModelScope.launch { AmendmentZipDownloader(this@AgreementHistoryViewModel, amendmentAgreementId, fileName).download() }
    }
}
