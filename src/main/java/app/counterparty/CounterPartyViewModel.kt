package app.counterparty

import app.session.UserSessionStore
import app.counterparty.ui.CounterPartyAdapter
import app.contract.list.ContractListAdapter
import com.zoho.common.model.ActiveUserList
import org.koin.core.context.GlobalContext
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.filter.FilterItem
import androidx.lifecycle.viewModelScope
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.CounterPartyListModel
import com.zoho.common.model.CounterPartyModel
import com.zoho.common.model.counterpartycontaactdetails.CounterpartyContactResponse
import com.zoho.common.model.counterpartycontaactdetails.Counterpartyuser
import com.zoho.common.model.counterpartydetail.SingleCounterpartyResponse
import kotlinx.coroutines.launch
import com.google.gson.JsonObject
import app.image.ImageIdCallback
import app.resources.AppResources
import com.zoho.common.model.ActivityName
import com.zoho.common.model.PeriodModel
import com.zoho.common.model.counterpartytypes.CounterPartyTypeResponse
import com.zoho.contract.model.Allcontract
import com.zoho.contract.model.AllContractList
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import errorhandling.ErrorViewModel
import repository.CounterpartyRepository

/**
 * State of the counterparty screens (list, detail, add/edit, contacts). The request steps
 * (addCounterParty, loadContracts, DeleteCounterpartyAction...) run on its scope and write their
 * results into these LiveData fields; errorScreen carries messages the screens show.
 */
class CounterPartyViewModel(val repository: CounterpartyRepository, val imageLoader: ImageIdCallback, val appDataModule: UserSessionStore) : ErrorViewModel() {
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
    /** The counterparty's contracts (its detail screen's count and contracts list) and whether a contract filter is set. */
    @JvmField
    val contracts = MutableLiveData<List<Allcontract>>()
    @JvmField
    val isFilterApplied = MutableLiveData<Boolean>()
    /** The answer the contact sheet records (whether approval is needed) when its action is tapped. */
    @JvmField
    val approvalStatus = MutableLiveData<Boolean?>()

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

    /**
     * Counterparty list: the query posted once the search delay is over, the search text that
     * follows it (the list reloads with it), the loaded list and its empty and refreshing flags.
     */
    @JvmField
    val pendingCounterParties = MutableLiveData<String?>()
    @JvmField
    val searchLive: LiveData<String?> = pendingCounterParties.map { it }
    @JvmField
    val counterPartyLive = MutableLiveData<List<CounterPartyModel>>()
    @JvmField
    val isEmptyState = MutableLiveData<Boolean>()
    @JvmField
    val isRefreshing = MutableLiveData<Boolean>()

    /** Counterparty detail: the loaded counterparty, its country's name, the country-list flag, its contacts. */
    @JvmField
    val singleCounterParty = MutableLiveData<SingleCounterpartyResponse>()
    @JvmField
    val nameInput = MutableLiveData<String>()
    @JvmField
    val isCountriesLoaded = MutableLiveData<Boolean>()
    @JvmField
    val counterPartyContacts = MutableLiveData<CounterpartyContactResponse>()
    @JvmField
    val counterPartyAddedLive = MutableLiveData<List<Counterpartyuser>>()
    /** True when the counterparty has no contacts; the contacts list shows its empty panel. */
    @JvmField
    val isContactsEmpty = MutableLiveData<Boolean>()

    /** A list row was tapped: counterPartyDetail holds its counterparty until the detail screen opens. */
    @JvmField
    val isSelected = MutableLiveData<Boolean>()
    @JvmField
    val counterPartyDetail = MutableLiveData<CounterPartyModel?>()
    /** True when the server refused the user; the list screen hands it to the access-denied receiver. */
    @JvmField
    val accessDenied = MutableLiveData<Boolean>()
    /**
     * A row's menu: the counterparty's api name (searchText) and name (selectedType), the row's
     * counterparty, and isFormValid when its status forbids the action.
     */
    @JvmField
    val searchText = MutableLiveData<String>()
    @JvmField
    val selectedType = MutableLiveData<String>()
    @JvmField
    val counterPartyModel = MutableLiveData<CounterPartyModel>()
    @JvmField
    val isFormValid = MutableLiveData<Boolean>()

    /** The list's adapter, handed to the list by the screen's binding; fed by loadCounterParties. */
    val sorter = CounterPartyAdapter(this)

    /** The counterparty's contracts as the contracts list shows them; fed by loadContracts. */
    val contractAdapterLive = ContractListAdapter()
    /** The contracts list's empty flag, empty-state hint and progress message its binding shows. */
    val isListEmpty = MutableLiveData<Boolean>()
    val errorHint = MutableLiveData<String>()
    val loadingMessage: LiveData<String> get() = loadingStatus

    /** States the list screen's binding shows: the list, or the error layout with its texts and image. */
    val showList = MutableLiveData<Boolean>()
    val showError = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val errorDescription = MutableLiveData<String>()
    val errorImage = MutableLiveData<Int>()
    val progressStatus: LiveData<String> get() = loadingStatus
    val showFilterApplied: LiveData<Boolean> get() = isPeriodSelected

    /** The active users the dashboard registered at start, or null before it has. */
    fun loadActiveUser(): ActiveUserList? = GlobalContext.getOrNull()?.getOrNull<ActiveUserList>()

    /**
     * Loads the counterparties matching the search text and the filter state: types, regions and
     * modified-by go as comma-separated values, the date as its option code or its bounds.
     */
    fun loadCounterParties(query: String?) {
        val filter = filterState
        loadingStatus.value = "Loading"
        viewModelScope.launch {
            val result = repository.loadCounterParties(
                filter.dateOption,
                query,
                filter.counterPartyType?.takeIf { it.isNotEmpty() }?.joinToString(",") { it.value },
                filter.counterPartyNation?.takeIf { it.isNotEmpty() }?.joinToString(",") { it.value },
                filter.lastModifiedBy?.takeIf { it.isNotEmpty() }?.joinToString(",") { it.value },
                filter.specificDate,
                filter.startDate,
                filter.endDate
            )
            when (result) {
                is ApiResponse.Success -> {
                    val list = (result.data as CounterPartyListModel).counterPartyList
                    counterPartyLive.value = list
                    isEmptyState.value = list.isEmpty()
                    sorter.counterParties = list
                    sorter.notifyDataSetChanged()
                    showList.value = list.isNotEmpty()
                    showError.value = list.isEmpty()
                }
                is ApiResponse.Error -> errorScreen.value = result.error
                is ApiResponse.NetworkError -> showNetworkError()
            }
            isRefreshing.value = false
            loadingStatus.value = "Loaded"
        }
    }

    /** Loads a counterparty's contracts, with the statuses of the contract filter when one is set, into contracts. */
    fun loadContracts(counterpartyId: String) {
        val status = sortState?.contractStatus?.takeIf { it.isNotEmpty() }?.joinToString(",") { it.value }
        viewModelScope.launch {
            when (val result = repository.loadContracts(counterpartyId, status)) {
                is ApiResponse.Success -> {
                    val list = (result.data as AllContractList).myContracts
                    contracts.value = list
                    contractAdapterLive.setContracts(list)
                    isListEmpty.value = list.isEmpty()
                }
                is ApiResponse.Error -> errorScreen.value = result.error
                is ApiResponse.NetworkError -> showNetworkError()
            }
        }
    }

    /** Sends a contact's new status (the JSON body) as an edit of that contact. */
    fun submitStatusUpdate(counterpartyId: String, email: String, body: JsonObject) {
        viewModelScope.launch { editContact(this@CounterPartyViewModel, counterpartyId, email, body) }
    }

    /** Loads a counterparty's contacts into counterPartyContacts and counterPartyAddedLive. */
    fun loadCounterPartyContacts(counterpartyId: String) {
        viewModelScope.launch {
            when (val result = repository.loadCounterPartyContacts(counterpartyId)) {
                is ApiResponse.Success -> {
                    val contacts = result.data as CounterpartyContactResponse
                    counterPartyContacts.value = contacts
                    counterPartyAddedLive.value = contacts.counterpartyusers
                    isContactsEmpty.value = contacts.counterpartyusers.isNullOrEmpty()
                }
                is ApiResponse.Error -> errorScreen.value = result.error
                is ApiResponse.NetworkError -> showNetworkError()
            }
        }
    }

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
