/*
 * Holds the revision history screen's state as LiveData and loads a contract's revisions into the
 * adapter it owns. loadRevisions builds a status filter string from filterParams and calls the
 * repository with it and the date options. It then maps the reply to a full error screen, a toast,
 * or the adapter's list in reverse order. Whether a failure gets a full screen or only a toast
 * depends on the revisions kept from earlier calls. progressVisible is raised for each request and
 * cleared on every branch.
 */
package app.contract.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.R
import app.api.UrlProvider
import app.auth5.AuthRepository
import auth.session2.AuthSessionController
import app.contract.ui4.RevisionAdapter
import app.download.DocumentDownloader
import app.filter.FilterItem
import app.resources.AppResources
import com.zoho.common.model.ActivitiesFilterModel
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contract.model.revisiondata.Revision
import errorhandling.ErrorViewModel
import kotlinx.coroutines.launch

class RevisionViewModel(
    val apiRepo: AuthRepository,
    val iamManager: AuthSessionController,
    val fileDownloadManager: DocumentDownloader,
    private val apiConfiguration: UrlProvider
) : ErrorViewModel() {

    val filterItems = MutableLiveData<MutableList<FilterItem>>(mutableListOf())
    val isLoading = MutableLiveData<Boolean>(false)
    val refreshing = MutableLiveData<Boolean>()
    val hasMore = MutableLiveData<Boolean>()
    val errorImage = MutableLiveData<Int>()
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    var selectedStatus: String? = null
    val toastMessage = MutableLiveData<String>()
    var revisions: List<Revision>? = null
    var filterParams = ContractFilter2()
    /**
     * Built with this view model; loadRevisions replaces its list and notifies it after each
     * non-empty success.
     */
    val revisionAdapter = RevisionAdapter(this)
    val progressVisible = MutableLiveData<Boolean>()
    val pageLoading = MutableLiveData<Boolean>(false)

    fun loadRevisions(contractId: String, moduleName: String) {
        var requestFilters: String?
        var filtersHeader: String? = filterParams.contractStatusTypes?.map { it.value }?.toString()
        // An empty selection sends no status filter. A null header also reaches the else branch,
        // where requestFilters stays null.
        if (filtersHeader.equals("[]")) {
            requestFilters = null
        } else {
            filtersHeader = filterParams.contractStatusTypes?.map { it.value }?.toString()
            // Removing the spaces turns "[A, B]" into "[A,B]"; the brackets are kept in what the
            // repository receives.
            requestFilters = filtersHeader?.replace(", ", ",")
        }

        // The status filter is fixed before launch, while the date fields of filterParams are read
        // only when the coroutine runs.
        viewModelScope.launch {
            progressVisible.value = true
            val response = apiRepo.requestWithDetails(
                contractId,
                moduleName,
                requestFilters,
                filterParams.dateOption,
                filterParams.specificDate,
                filterParams.startDate,
                filterParams.endDate
            )
            when (response) {
                is com.zoho.common.errorhandler.ApiResponse.Error -> {
                    // With no earlier result the failure takes over the screen, and null
                    // errorDetails sets errorScreen to null. Once any result exists, even an empty
                    // one, only a toast appears and the shown list stays.
                    if (revisions == null) {
                        errorScreen.value = response.error.errorDetails?.run {
                            ErrorScreenDataHolder(
                                true,
                                errorDetails = ErrorDetails(
                                    errorMessage = errorMessage,
                                    errorImage = errorImage,
                                    errorHint = errorHint,
                                )
                            )
                        }
                        progressVisible.value = false
                        return@launch
                    }
                    showToast(
                        response.error.errorDetails?.errorMessage + " " + response.error.errorDetails?.errorHint
                    )
                    progressVisible.value = false
                }

                is com.zoho.common.errorhandler.ApiResponse.NetworkError -> {
                    // A report with networkConnected false shows nothing and only hides progress
                    // below.
                    if (response.networkConnected) {
                        // Unlike the Error branch, an earlier empty result here also gets the full
                        // error screen.
                        if (revisions?.size == 0 || revisions == null) {
                            errorScreen.value = ErrorScreenDataHolder(
                                true,
                                errorDetails = ErrorDetails(
                                    errorMessage = AppResources.getString(R.string.no_connection),
                                    errorImage = R.drawable.network_error_image,
                                    errorHint = AppResources.getString(R.string.no_internet)
                                )
                            )
                            progressVisible.value = false
                        } else {
                            toastMessage.value =
                                AppResources.getString(R.string.network_error_message)
                            progressVisible.value = false
                        }
                    }
                    progressVisible.value = false
                }

                is com.zoho.common.errorhandler.ApiResponse.Success -> {
                    val responseObject = response.data
                    // Stored before the checks, so later failures see that a result exists even
                    // when it is empty.
                    revisions = responseObject.revisions
                    try {
                        // An empty list shows the empty-history screen and returns without
                        // touching the adapter's current list.
                        if (revisions?.size == 0) {
                            errorScreen.value = ErrorScreenDataHolder(
                                true,
                                errorDetails = ErrorDetails(
                                    errorMessage = AppResources.getString(R.string.revision_history_empty_state),
                                    errorImage = R.drawable.revision_history_image,
                                    errorHint = AppResources.getString(R.string.revision_history_empty_state_hint)
                                )
                            )
                            progressVisible.value = false
                            return@launch
                        } else
                            errorScreen.value = ErrorScreenDataHolder(false)

                        val newList = arrayListOf<com.zoho.contract.model.revisiondata.Revision>()
                        // Walks from the last index down to zero, so a response of r1, r2, r3 is
                        // shown as r3, r2, r1.
                        for (i in responseObject.revisions.size - 1 downTo 0) {
                            newList.add(responseObject.revisions[i])
                        }
                        revisionAdapter.revisions = newList
                        // The whole list is redrawn because it was replaced, not edited.
                        revisionAdapter.notifyDataSetChanged()
                        progressVisible.value = false
                    } catch (e: Exception) {
                    }
                }
            }
        }

        // Runs as soon as launch returns, before the request completes, and sets the filter
        // options to a fresh copy of the shared status list on every call.
        filterItems.value = ActivitiesFilterModel.contractStatusSpinnerList.toMutableList()
    }
}
