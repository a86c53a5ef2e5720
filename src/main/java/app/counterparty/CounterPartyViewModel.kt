package app.counterparty

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.filter.FilterItem
import app.image.ImageIdCallback
import app.resources.AppResources
import com.zoho.common.model.ActivityName
import com.zoho.common.model.PeriodModel
import com.zoho.common.model.counterpartytypes.CounterPartyTypeResponse
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import errorhandling.ErrorViewModel
import repository.CounterpartyRepository

/**
 * State of the counterparty screens (list, detail, add/edit, contacts). The request steps
 * (addCounterParty, loadContracts, DeleteCounterpartyAction...) run on its scope and write their
 * results into these LiveData fields; errorScreen carries messages the screens show.
 */
class CounterPartyViewModel(val repository: CounterpartyRepository, val imageLoader: ImageIdCallback) : ErrorViewModel() {
    /** True once an add or edit went through; false after an error or a network failure. */
    @JvmField
    val isEditable = MutableLiveData<Boolean>()
    @JvmField
    val isDeleteEnabled = MutableLiveData<Boolean>()
    @JvmField
    val isUpdated = MutableLiveData<Boolean>()
    @JvmField
    val isActivityLoading = MutableLiveData<Boolean>()
    @JvmField
    val isArchived = MutableLiveData<Boolean>()
    @JvmField
    val isRetryVisible = MutableLiveData<Boolean>()

    /** Result of the all-contracts check before a delete: contracts exist (isSaving) or not (isSubmitting). */
    @JvmField
    val isSaving = MutableLiveData<Boolean>()
    @JvmField
    val isSubmitting = MutableLiveData<Boolean>()
    @JvmField
    val savedCount = MutableLiveData<Int>()

    /** Data-protection flags: dataprotection and restrictcounterpartydownload. */
    @JvmField
    val isPending = MutableLiveData<Boolean>()
    @JvmField
    val isReady = MutableLiveData<Boolean>()

    /** Contract list paging state of a counterparty's contracts. */
    @JvmField
    val isLoadingMore = MutableLiveData<Boolean>()
    @JvmField
    val isFiltering = MutableLiveData<Boolean>()
    @JvmField
    val cursor = MutableLiveData<String>()
    @JvmField
    val nextPage = MutableLiveData<String>()
    @JvmField
    val canEdit = MutableLiveData<Boolean>()
    @JvmField
    val isStatusActive = MutableLiveData<Boolean>()

    /** Counterparty types for the type picker and the filter screen, and the period choices. */
    @JvmField
    val counterPartyTypes: LiveData<CounterPartyTypeResponse> = MutableLiveData()
    @JvmField
    val activityNames = MutableLiveData<ArrayList<ActivityName>>()
    @JvmField
    val selectedFilters = MutableLiveData<ArrayList<FilterItem>>()
    @JvmField
    val periods = MutableLiveData<List<PeriodModel>>()
    @JvmField
    val errorToast = MutableLiveData<String>()
    /** The contract filter the counterparty's contract list applies; null when none is set. */
    var sortState: CounterPartyAllContractFilter? = null

    /** The counterparty list's filter (types, regions, modified-by, date) and whether a period is chosen. */
    var filterState = CounterPartyFilter()
    @JvmField
    val isPeriodSelected = MutableLiveData<Boolean>()

    /** Contact form inputs (add/edit contact) and the flags its requests set. */
    @JvmField
    val emailInput = MutableLiveData<String>()
    @JvmField
    val phoneInput = MutableLiveData<String>()
    @JvmField
    val addressInput = MutableLiveData<String>()
    @JvmField
    val websiteInput = MutableLiveData<String>()
    @JvmField
    val isEmailValid = MutableLiveData<Boolean>()
    @JvmField
    val isOwner = MutableLiveData<Boolean>()
    @JvmField
    val statusText = MutableLiveData<String>()
    @JvmField
    val isDirty = MutableLiveData<Boolean>()
    @JvmField
    val isUserDataSent = MutableLiveData<Boolean>()

    /** The e-mail field's text (kept in phoneInput by the form) is empty or a well-formed address. */
    fun isInputValid(): Boolean {
        val value = phoneInput.value
        return value.isNullOrEmpty() || Patterns.EMAIL_ADDRESS.matcher(value).matches()
    }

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
