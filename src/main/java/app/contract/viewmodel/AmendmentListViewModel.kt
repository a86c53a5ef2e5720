/*
 * Holds the state of an amendment list screen: a fetched AmendmentContractResponse, a spinner
 * filter that splits its amendments by system status, and PDF downloads. contractResponse is set
 * by fetchAmendments, and amendmentFilterListener reads it. The listener rebuilds
 * selectedAmendments and either hands the list to the AmendmentAdapter in navigator or posts a
 * no-data error screen. Several LiveData fields are exposed twice under different names, and both
 * names point to the same object.
 */
package app.contract.viewmodel

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.UrlProvider
import app.auth5.AuthRepository
import app.contract.amendment.AmendmentAdapter
import app.download.DocumentDownloader
import app.resources.AppResources
import auth.session2.AuthSessionController
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contract.R
import com.zoho.contract.model.amendmentcontract.checkamendmentcontract.Amendment
import com.zoho.contract.model.amendmentcontract.checkamendmentcontract.AmendmentContractResponse
import com.zoho.contract.viewmodel.DownloadAction
import errorhandling.ErrorViewModel
import kotlinx.coroutines.launch

class AmendmentListViewModel(
    apiRepo: AuthRepository,
    iamManager: AuthSessionController,
    fileDownloadManager: DocumentDownloader,
    apiConfiguration: UrlProvider
) : ErrorViewModel() {

    // Dependencies
    val apiRepository: AuthRepository = apiRepo
    val iamManager: AuthSessionController = iamManager
    val fileDownloadManager: DocumentDownloader = fileDownloadManager

    // Observables
    val hasAmendments = MutableLiveData<Boolean>()
    /**
     * The adapter receives this ViewModel, so it is created together with the ViewModel and shares
     * its lifetime.
     */
    val navigator: AmendmentAdapter = AmendmentAdapter(this)
    val isLoading = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String?>()
    /**
     * Passed as both of the first two arguments of setAmendments and put in front of non-letter
     * download titles; it starts empty until a caller sets it.
     */
    var fileNamePrefix: String = ""
    val isDownloadable = MutableLiveData<Boolean>()
    val showNoAmendments = MutableLiveData<Boolean>(true)

    var selectedFormat: String? = null

    // Raw contract response (set after fetch)
    var contractResponse: AmendmentContractResponse? = null

    // Amendments matching the selected filter
    val selectedAmendments = arrayListOf<Amendment>()

    // Downloads an amendment as PDF; titles other than amendment letters get the file name prefix
    fun downloadAmendment(amendmentId: String, type: String, fileTitle: String) {
        // With prefix "Lease", title "v2" and type "pdf", the name becomes "Lease v2". With type
        // "amendmentletter", it stays "v2".
        val version = if (type != "amendmentletter") "$fileNamePrefix $fileTitle" else fileTitle
        // The download runs in viewModelScope by invoking a DownloadPdfLambda built from this
        // ViewModel, the type, the id and the computed name.
        viewModelScope.launch { DownloadPdfLambda(this@AmendmentListViewModel, type, amendmentId, version)() }
    }

    val downloadAction = MutableLiveData<DownloadAction?>(null)
    /**
     * Same object as downloadAction, so a value posted through either name reaches observers of
     * both.
     */
    val downloadActionView: MutableLiveData<DownloadAction?> = downloadAction
    val defaultFlag: MutableLiveData<Boolean> = MutableLiveData(false)
    val errorTextState = MutableLiveData<String?>(null)
    /**
     * Alias of errorTextState, not a copy.
     */
    val errorTextView: MutableLiveData<String?> = errorTextState
    val subtitleText = MutableLiveData<String?>(null)
    /**
     * Alias of subtitleText, not a copy.
     */
    val subtitleView: MutableLiveData<String?> = subtitleText

    val fallback: MutableLiveData<Boolean> = MutableLiveData(false)

    // Position 0 lists amendments outside system statuses 41 to 43, position 1 those within
    val amendmentFilterListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // There is no else branch, so any position other than the two constants does nothing.
            when (position) {
                POSITION_ALL_AMENDMENTS -> {
                    // Cleared first so that choosing the same filter twice does not add
                    // duplicates.
                    selectedAmendments.clear()
                    // If the response or its list is null, the handler returns right after
                    // clearing and leaves every screen state as it was.
                    for (index in contractResponse?.amendments?.indices ?: return) {
                        if (contractResponse?.amendments!![index].systemStatus != 41
                            && contractResponse?.amendments!![index].systemStatus != 42
                            && contractResponse?.amendments!![index].systemStatus != 43
                        ) {
                            selectedAmendments.add(contractResponse?.amendments!![index])
                        }
                    }
                    // A non-empty result hides the error screen and replaces the adapter's list
                    // with the filtered amendments.
                    if (selectedAmendments.size > 0) {
                        errorScreen.value = ErrorScreenDataHolder(showScreen = false)
                        hasAmendments.value = true
                        navigator.setAmendments(fileNamePrefix, fileNamePrefix, selectedAmendments)
                    } else {
                        // An empty result shows the no-data screen, and the adapter keeps its
                        // previous list.
                        errorScreen.value = ErrorScreenDataHolder(
                            showScreen = true,
                            errorDetails = ErrorDetails(
                                errorMessage = AppResources.getString(R.string.no_amendments_error),
                                errorHint = AppResources.getString(R.string.no_amendments_error_hint),
                                errorImage = R.drawable.ic_no_data
                            )
                        )
                        hasAmendments.value = false
                    }
                }
                POSITION_LATEST -> {
                    selectedAmendments.clear()
                    // Unlike the first branch, a null response here falls through silently after
                    // the list is cleared.
                    if (contractResponse?.amendments != null) {
                        for (index in contractResponse?.amendments?.indices!!) {
                            if (contractResponse?.amendments?.get(index)?.systemStatus == 41
                                || contractResponse?.amendments?.get(index)?.systemStatus == 42
                                || contractResponse?.amendments?.get(index)?.systemStatus == 43
                            ) {
                                selectedAmendments.add(contractResponse?.amendments!![index])
                            }
                        }
                        if (selectedAmendments.size > 0) {
                            errorScreen.value = ErrorScreenDataHolder(showScreen = false)
                            hasAmendments.value = true
                            navigator.setAmendments(fileNamePrefix, fileNamePrefix, selectedAmendments)
                        } else {
                            errorScreen.value = ErrorScreenDataHolder(
                                showScreen = true,
                                errorDetails = ErrorDetails(
                                    errorMessage = AppResources.getString(R.string.no_amendments_error),
                                    errorHint = AppResources.getString(R.string.no_amendments_error_hint),
                                    errorImage = R.drawable.ic_no_data
                                )
                            )
                            hasAmendments.value = false
                        }
                    }
                }
            }
        }

        // Losing the selection keeps the current list.
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Maps spinner positions to the two filter modes that onItemSelected switches on.
     */
    private companion object {
        const val POSITION_ALL_AMENDMENTS = 0
        const val POSITION_LATEST = 1
    }
}
