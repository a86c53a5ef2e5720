/*
 * Keeps a contract's renewal and extension lists, the filtered copies the screen shows, and the
 * flags for fetching, submitting, export, success and errors as state flows. The error handlers
 * choose between an empty-state flag and a message, depending on whether either list already has
 * items. downloadDocument maps a renewal or extension and a file type to an endpoint name, builds
 * the URL from portalId, and runs the download in viewModelScope.
 */
package app.contract.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.UrlProvider
import app.auth5.AuthRepository
import app.download.DocumentDownloader
import app.resources.AppResources
import app.ui3.UiUtils
import auth.session2.AuthSessionController
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.renewalresponsedata.Renewal
import errorhandling.ErrorViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RenewalViewModel(
    val apiRepo: AuthRepository,
    val iamManager: AuthSessionController,
    val fileDownloadManager: DocumentDownloader,
    apiConfiguration: UrlProvider
) : ErrorViewModel() {
    val isLoading = MutableStateFlow(false)
    val errorMessage = MutableStateFlow<String?>(null)

    val isFetching = MutableStateFlow(false)
    val isFetchingView: StateFlow<Boolean> = isFetching

    val isSubmitting = MutableStateFlow(false)
    val isSubmittingView: StateFlow<Boolean> = isSubmitting

    var portalId: String? = null

    val renewalList = MutableStateFlow<List<Renewal>>(emptyList())
    val extensionList = MutableStateFlow<List<Renewal>>(emptyList())

    val filteredRenewals = MutableStateFlow<List<Renewal>>(emptyList())
    val filteredRenewalsView: StateFlow<List<Renewal>> = filteredRenewals

    val filteredExtensions = MutableStateFlow<List<Renewal>>(emptyList())
    val filteredExtensionsView: StateFlow<List<Renewal>> = filteredExtensions

    val isExportInProgress = MutableStateFlow(false)

    val showEmptyError = MutableStateFlow(false)

    var fileTag: String? = null

    val isSuccessShown = MutableStateFlow(false)

    /** The currency code of the contract's amounts (CurrencyCodeLoader), which the renewal cards show fees in. */
    val downloadError = MutableStateFlow<String?>(null)

    val toastMessage = MutableLiveData<String>()

    /**
     * The lists of the passed viewModel decide the outcome. With both lists empty, the empty-state
     * flag is raised; otherwise the error message and hint are joined by a space and shown as a
     * toast. Fetching is cleared in both cases.
     */
    fun handleError(viewModel: RenewalViewModel, error: ApiResponse.Error) {
        if (viewModel.extensionList.value.isEmpty() && viewModel.renewalList.value.isEmpty()) {
            viewModel.showEmptyError.value = true
            viewModel.isFetching.value = false
        } else {
            showToast(error.error.errorDetails?.errorMessage + " " + error.error.errorDetails?.errorHint)
            viewModel.isFetching.value = false
        }
    }

    fun handleNetworkError(
        viewModel: RenewalViewModel,
        error: ApiResponse.NetworkError
    ) {
        // Only connected network errors are handled. With both lists empty, isLoading is set to
        // true; otherwise the no-internet text goes into errorMessage.
        if (error.networkConnected) {
            if (viewModel.extensionList.value.isEmpty() && viewModel.renewalList.value.isEmpty()) {
                viewModel.isLoading.value = true
            } else {
                viewModel.errorMessage.value =( AppResources.getString(R.string.no_internet_message))
            }
        }
    }

    /**
     * Both filters drop entries whose systemStatus is 41, 42 or 43 and keep the rest in order,
     * leaving the source lists unchanged.
     */
    fun filterRenewalLists() {
        filteredExtensions.value = extensionList.value.filter {
            it.systemStatus !in setOf(41, 42, 43)
        }
        filteredRenewals.value = renewalList.value.filter {
            it.systemStatus !in setOf(41, 42, 43)
        }
    }

    fun downloadDocument(
        attachmentId: String?,
        fileExtension: String?,
        extRes: String,
        fileType: String,
        displayTitle: String?
    ) {
        // When offline, the call does nothing: no URL is built and no message is posted.
        if (AppResources.isNetworkAvailable()) {
            // Both comparisons ignore case. For example, extRes Renewal with fileType LETTER gives
            // renewalletter, and renewal with pdf gives renewaldetail. Any extRes other than
            // renewal or extension ends as extensiondetail.
            val docType = when {
                extRes.equals("renewal", ignoreCase = true) && fileType.equals(
                    "letter",
                    ignoreCase = true
                ) -> "renewalletter"

                extRes.equals("renewal", ignoreCase = true) && !fileType.equals(
                    "letter",
                    ignoreCase = true
                ) -> "renewaldetail"

                extRes.equals("extension", ignoreCase = true) && fileType.equals(
                    "letter",
                    ignoreCase = true
                ) -> "extensionletter"

                else -> "extensiondetail"
            }
            // A null portalId is passed as an empty string, and the attachment id goes in as the
            // amendment name.
            val downloadUrl = UiUtils.getDownloadUrl(
                contractApiName = portalId ?: "",
                endpointType = docType,
                amendmentApiName = attachmentId
            )
            val fileExt = if (fileType.equals("letter", true)) "pdf" else fileExtension ?: ""
            // The download runs in viewModelScope, so it is cancelled along with the view model. A
            // null title becomes an empty file name.
            viewModelScope.launch {
                FileDownloadTask(
                    viewModel = this@RenewalViewModel,
                    url = downloadUrl,
                    fileName = displayTitle ?: ""
                ).run()
            }
        }
    }
}
