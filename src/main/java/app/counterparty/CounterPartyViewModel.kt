package app.counterparty

import androidx.lifecycle.MutableLiveData
import app.resources.AppResources
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import errorhandling.ErrorViewModel
import repository.CounterpartyRepository

/**
 * State of the counterparty screens (list, detail, add/edit, contacts). The request steps
 * (addCounterParty, loadContracts, DeleteCounterpartyAction...) run on its scope and write their
 * results into these LiveData fields; errorScreen carries messages the screens show.
 */
class CounterPartyViewModel(val repository: CounterpartyRepository) : ErrorViewModel() {
    /** True once an add or edit went through; false after an error or a network failure. */
    val isEditable = MutableLiveData<Boolean>()
    val isDeleteEnabled = MutableLiveData<Boolean>()
    val isUpdated = MutableLiveData<Boolean>()
    val isActivityLoading = MutableLiveData<Boolean>()
    val isArchived = MutableLiveData<Boolean>()
    val isRetryVisible = MutableLiveData<Boolean>()

    /** Result of the all-contracts check before a delete: contracts exist (isSaving) or not (isSubmitting). */
    val isSaving = MutableLiveData<Boolean>()
    val isSubmitting = MutableLiveData<Boolean>()
    val savedCount = MutableLiveData<Int>()

    /** Data-protection flags: dataprotection and restrictcounterpartydownload. */
    val isPending = MutableLiveData<Boolean>()
    val isReady = MutableLiveData<Boolean>()

    /** Contract list paging state of a counterparty's contracts. */
    val isLoadingMore = MutableLiveData<Boolean>()
    val isFiltering = MutableLiveData<Boolean>()
    val cursor = MutableLiveData<String>()
    val nextPage = MutableLiveData<String>()
    val canEdit = MutableLiveData<Boolean>()
    val isStatusActive = MutableLiveData<Boolean>()

    /** Shown as a message without the error screen (showScreen false), as the screens' observers expect. */
    fun showNetworkError() {
        errorScreen.value = ErrorScreenDataHolder(
            showScreen = false,
            errorDetails = ErrorDetails(errorMessage = AppResources.getString(R.string.no_network_connection))
        )
    }

    fun showGenericError() {
        errorScreen.value = ErrorScreenDataHolder(
            showScreen = false,
            errorDetails = ErrorDetails(errorMessage = AppResources.getString(R.string.something_went_wrong))
        )
    }
}
