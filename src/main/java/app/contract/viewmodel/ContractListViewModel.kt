/*
 * Holds the state of a contract list screen: it turns the current filter into query strings, picks
 * one of several repository requests by user role and tab index, and publishes the result through
 * LiveData and a list adapter. fetchContracts is the entry point for list requests. Each private
 * fetch method resets the error screen, awaits the repository in viewModelScope, stores the
 * returned list in contracts and hands it to showContracts, or routes failures to handleError and
 * handleNetworkError. The shared contracts field decides how failures appear: null means nothing
 * has loaded yet, so a full error screen is shown instead of a toast or message. loading5 is
 * raised at the start of fetchContracts and lowered on every completion path of the private fetch
 * methods.
 */
package app.contract.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth5.AuthRepository
import app.contract.list.ContractListAdapter
import app.image.ImageIdCallback
import app.resources.AppResources
import app.session.UserSessionStore
import analytics.sync.StatsSyncService
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.CounterPartyListModel
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contract.R
import com.zoho.contract.model.Allcontract
import com.zoho.contract.model.filter.contractrequester.RequesterNameResponse
import com.zoho.contract.model.filter.contracttypesdata.ContractTypesFilterResponse
import com.zoho.contract.model.filter.ownedbydata.FilterOwnedByResponse
import com.zoho.contract.model.filter.requesterdepartment.FilterRequesterDepartmentResponse
import com.zoho.contract.viewmodel.ContractFilter
import contract.status.ContractStatuses
import errorhandling.ErrorViewModel
import kotlinx.coroutines.launch
import util.StringUtils
import app.filter.FilterItem

/**
 * Extends ErrorViewModel, whose errorScreen LiveData and showToast helper carry the error and
 * empty states set here; apiRepo serves all five private list requests.
 */
class ContractListViewModel(val apiRepo:AuthRepository,
    val currentUserApiRepo: StatsSyncService,
    val imageLoader: ImageIdCallback,
    val appDataModule: UserSessionStore,
    userDetailPreference: SharedPreferences) : ErrorViewModel() {

    /**
     * Network-failure text used when a list is already loaded; handleNetworkError sets it instead
     * of replacing the list with the error screen.
     */
    val errorMessage = MutableLiveData<String?>()
            /**
             * Last list returned by a successful fetch. Null means no fetch has succeeded yet; the
             * error handlers check this to choose a full error screen over a toast or message, and
             * getFilteredData narrows it locally without a request.
             */
            var contracts: List<Allcontract>? = null

    /**
     * True from the start of fetchContracts until showContracts or one of the error handlers sets
     * it back to false.
     */
    val loading5 = MutableLiveData<Boolean>()

    /**
     * Adapter given the whole list by showContracts and a name-filtered subset by getFilteredData;
     * both call notifyDataSetChanged after replacing its data.
     */
    val contractListData= ContractListAdapter()

    val contractTypesFilter = MutableLiveData<ContractTypesFilterResponse>()
    val counterPartyList=MutableLiveData<CounterPartyListModel>()
    val requesterNames = MutableLiveData<RequesterNameResponse>()
    val requesterDepartments = MutableLiveData<FilterRequesterDepartmentResponse>()

    val ownedByFilter = MutableLiveData<FilterOwnedByResponse>()
    /**
     * Starts false and is set back to false after each successful fetch; no code here sets it to
     * true.
     */
    val refreshing = MutableLiveData<Boolean>(false)
    /** True while the search screen should take no input. */
    val blockUi = MutableLiveData<Boolean>()
    /** True while the search screen should offer the recent queries instead of results. */
    val showRecentQueries = MutableLiveData<Boolean>()
    /** Set by the tabs host: every tab shows the whole organisation's contracts, not only the user's. */
    var useDefaultFetch = false
    /**
     * Read by showContracts: any non-null value, even an empty string, counts as an active search
     * when the result is empty.
     */
    val searchQuery = MutableLiveData<String>()
    /**
     * The same LiveData instance as searchQuery under a second name, not a separate copy.
     */
    val searchQueryLive = searchQuery
    fun currentSearchQuery(): String? {
        return searchQuery.value
    }

    /**
     * Read when each request is built and again in showContracts, so a change to it takes effect
     * on the next fetchContracts call.
     */
    var filter: ContractFilter =
        ContractFilter()

    /** Loads the signed-in user; [onRoleLoaded] gets the user's role name. */
    fun fetchUserInfo(onRoleLoaded: (String) -> Unit) {
        viewModelScope.launch {
            CurrentUserLoader(this@ContractListViewModel, onRoleLoaded).load()
        }
    }

    /** Narrows the shown list to the loaded contracts whose name contains [query], ignoring case. */
    fun getFilteredData(query: String) {
        // When no list has loaded yet, this returns at once and the adapter keeps whatever it
        // shows.
        val loaded = contracts ?: return
        // contains with an empty query matches every name, so passing "" puts the full loaded list
        // back in the adapter.
        contractListData.setContracts(loaded.filter { it.name.contains(query, ignoreCase = true) })
        contractListData.notifyDataSetChanged()
    }

    /**
     * Starts up to five independent coroutines in viewModelScope, and no code orders them against
     * each other, so none of them may rely on another's result. fetchOwnerRoles runs only for an
     * admin or account-owner role, the same check fetchContracts uses to choose its branch.
     */
    fun loadContracts(role: String?) {
        // launch a coroutine tied to this ViewModel lifecycle
        viewModelScope.launch {
            loadContractData(role, this@ContractListViewModel)
        }
        val userRoleFetcher = UserRoleLoader(role, this)
        viewModelScope.launch {
            userRoleFetcher.load()
        }
        val statusAction = LoadStatusAction(this)
        viewModelScope.launch {
            statusAction.run()
        }

        val contentAction = LoadContentAction(this)
        viewModelScope.launch {
            contentAction.run()
        }
        if (ContractStatuses.isAdmin(role) || ContractStatuses.isAccountOwner(role)) {
            viewModelScope.launch {
                fetchOwnerRoles()
            }
        }
    }
    /**
     * Dispatches a list request by role and tab index. A contract owner has tabs 0 to 4 and a
     * member tabs 0 and 1. An admin or account owner has tabs 0 to 7, where 0 to 2 use separate
     * loader classes and 3 to 7 reuse the owner's five requests in the same order. Any other role,
     * or an index outside these ranges, starts no request.
     */
    fun fetchContracts(requestType: Int, role:String?,searchText: String?) {

        // The filter lists are read once here, so the joined strings reflect the filter at call
        // time. The renewable and date fields are read later, inside each request's coroutine.
        val filteredContractStatuses = filter.contractStatus
        val filteredContractType = filter.contractType
        val filteredContractCP = filter.contractCP
        val filteredContractRequester = filter.contractRequester
        val filteredRequesterDepartment = filter.contractRequesterDepartment
        val filteredContractOwner = filter.contractOwner

        val statusFilter = joinFilterValues(filteredContractStatuses)
        val typeFilter = joinFilterValues(filteredContractType)
        val cpFilter = joinFilterValues(filteredContractCP)
        val requesterFilter = joinFilterValues(filteredContractRequester)
        val departmentFilter = joinFilterValues(filteredRequesterDepartment)
        val ownerFilter = joinFilterValues(filteredContractOwner)

        // Normalize searchText: treat null and blank as "no search"
        val st = if (searchText.isNullOrBlank()) null else searchText

        loading5.value = true

        // For a role that is neither admin nor account owner, the meaning of the tab index depends
        // on whether the role is contract owner or member. A role matching neither falls through
        // the when without a request.
        if (!ContractStatuses.isAdmin(role) && !ContractStatuses.isAccountOwner(role)){
            //fetch by permission
            when{
                ContractStatuses.isContractOwner(role) -> {
                    when (requestType) {
                        // For a contract owner, tabs 0 to 4 are the my, in-progress, active,
                        // shared-with-me and obligation lists.
                        0 -> { //myContract
                            fetchMyContracts(
                                st,
                                statusFilter,
                                typeFilter,
                                cpFilter,
                                requesterFilter,
                                departmentFilter,
                                ownerFilter
                            )
                        }
                        1-> { //myInProgressContract
                            fetchInProgressContracts(
                                st,
                                statusFilter,
                                typeFilter,
                                cpFilter,
                                requesterFilter,
                                departmentFilter,
                                ownerFilter
                            )
                        }
                        2 -> { //myActiveContract
                            fetchActiveContracts(
                                st,
                                statusFilter,
                                typeFilter,
                                cpFilter,
                                requesterFilter,
                                departmentFilter,
                                ownerFilter
                            )
                        }
                        3 -> { //sharedWithMeContract
                            fetchSharedWithMeContracts(
                                st,
                                statusFilter,
                                typeFilter,
                                cpFilter,
                                requesterFilter,
                                departmentFilter,
                                ownerFilter
                            )
                        }
                        4-> {//myObligationContract
                            fetchObligationContracts(
                                st,
                                statusFilter,
                                typeFilter,
                                cpFilter,
                                requesterFilter,
                                departmentFilter,
                                ownerFilter
                            )
                        }
                    }
                    // Runs right after the chosen request has been launched, even when the index
                    // matched no tab.
                    StringUtils.saveSearchText(searchText)
                }
                // For a member, tab 0 is the shared-with-me list and tab 1 the obligation list, so
                // the same index means a different request than it does for a contract owner.
                ContractStatuses.isMember(role) ->{
                    when (requestType) {
                        0 -> { //sharedWithMeContract
                            fetchSharedWithMeContracts(
                                st,
                                statusFilter,
                                typeFilter,
                                cpFilter,
                                requesterFilter,
                                departmentFilter,
                                ownerFilter
                            )
                        }
                        1-> { //myObligationContract
                            fetchObligationContracts(
                                st,
                                statusFilter,
                                typeFilter,
                                cpFilter,
                                requesterFilter,
                                departmentFilter,
                                ownerFilter
                            )
                        }
                    }
                    StringUtils.saveSearchText(searchText)
                }

            }
        }

        else {
            when (requestType) {
                0 -> {
                        // Resets the error screen before the loader starts, as the private fetch
                        // methods do for tabs 3 to 7.
                        errorScreen.value=ErrorScreenDataHolder()
                        // launch a coroutine tied to this ViewModel lifecycle
                        viewModelScope.launch {
                            val contractLoader = ContractListLoader(
                                this@ContractListViewModel, st,
                                statusFilter,
                                typeFilter,
                                cpFilter,
                                requesterFilter,
                                departmentFilter,
                                ownerFilter
                            )
                            contractLoader.load()
                        }
                }

                1 -> {
                    errorScreen.value=ErrorScreenDataHolder()
                    viewModelScope.launch {
                        val loader = InProgressContractsFetcher(
                            this@ContractListViewModel,
                            st,
                            statusFilter,
                            typeFilter,
                            cpFilter,
                            requesterFilter,
                            departmentFilter,
                            ownerFilter
                        )
                        loader.fetch()
                    }
                }

                2 -> {
                    errorScreen.value=ErrorScreenDataHolder()
                    viewModelScope.launch {
                        val activeLoader = ActiveContractsFetcher(
                            this@ContractListViewModel,
                            st,
                            statusFilter,
                            typeFilter,
                            cpFilter,
                            requesterFilter,
                            departmentFilter,
                            ownerFilter
                        )
                        activeLoader.fetch()
                    }
                }

                // Tabs 3 to 7 map to the my, in-progress, active, shared-with-me and obligation
                // requests, the same order as a contract owner's tabs 0 to 4.
                3 -> {
                    fetchMyContracts(
                        st,
                        statusFilter,
                        typeFilter,
                        cpFilter,
                        requesterFilter,
                        departmentFilter,
                        ownerFilter
                    )
                }
                4 -> {
                    fetchInProgressContracts(
                        st,
                        statusFilter,
                        typeFilter,
                        cpFilter,
                        requesterFilter,
                        departmentFilter,
                        ownerFilter
                    )
                }
                5 -> {
                    fetchActiveContracts(
                        st,
                        statusFilter,
                        typeFilter,
                        cpFilter,
                        requesterFilter,
                        departmentFilter,
                        ownerFilter
                    )
                }
                6 -> {
                    fetchSharedWithMeContracts(
                        st,
                        statusFilter,
                        typeFilter,
                        cpFilter,
                        requesterFilter,
                        departmentFilter,
                        ownerFilter
                    )
                }
                7 -> {
                    fetchObligationContracts(
                        st,
                        statusFilter,
                        typeFilter,
                        cpFilter,
                        requesterFilter,
                        departmentFilter,
                        ownerFilter
                    )
                }
            }
            // Saved once after the when for every admin or account-owner tab, including indexes
            // that start no request.
            StringUtils.saveSearchText(searchText)
        }

    }
    /**
     * Turns a filter selection into one query string built from each item's value. A null or empty
     * list gives null, one item gives its bare value, and two or more give the list's bracketed
     * toString with ", " squeezed to ",". Example: values A and B become "[A, B]" and then
     * "[A,B]", while a single A gives "A".
     */
    fun joinFilterValues(list: ArrayList<FilterItem>?): String? {
        val joindValues =
            if (list?.map { it.value }?.toString().equals("[]")) {
                null
            } else {
                if (list?.size == 1) {
                    list?.joinToString { it.value }
                } else {
                    list?.map { it.value }?.toString()
                }
            }
        val replacedList: String? = joindValues?.replace(", ", ",")
        return replacedList
    }
    /**
     * Shows a server error. If nothing has loaded yet, the error screen takes over using the
     * server's message, hint and image. If a list is already shown, it stays and the message and
     * hint appear as one toast, joined by a space. Loading is cleared in both cases.
     */
    internal fun handleError(apiResponse: ApiResponse.Error) {
        when {
            contracts == null -> {
                errorScreen.value=ErrorScreenDataHolder(true, null,
                    ErrorDetails(errorMessage = apiResponse.error.errorDetails?.errorMessage,
                        errorHint =  apiResponse.error.errorDetails?.errorHint,
                        errorImage =apiResponse.error.errorDetails?.errorImage))
                loading5.value = false
            }
            else -> {
                ErrorViewModel.showToast(apiResponse.error.errorDetails?.errorMessage + " " + apiResponse.error.errorDetails?.errorHint)
                loading5.value = false
            }
        }
    }

    /**
     * Shows a connectivity failure in the same two ways: the no-network screen if nothing has
     * loaded, otherwise the Wi-Fi hint in errorMessage. Either happens only when networkConnected
     * is true. When it is false, only loading is cleared, by the final line that runs on every
     * path.
     */
    internal fun handleNetworkError(apiResponse: ApiResponse.NetworkError) {
        if (apiResponse.networkConnected) {
            when {
                contracts == null -> {
                    errorScreen.value=ErrorScreenDataHolder(true, null,
                        ErrorDetails(errorMessage = AppResources.getString(R.string.internt_connection_down),
                            errorHint =  AppResources.getString(R.string.check_network_setting_Wifi),
                            errorImage =R.drawable.no_network),true)
                    loading5.value = false
                }
                else -> {
                    errorMessage.value = AppResources.getString(R.string.check_network_setting_Wifi)
                    loading5.value = false
                }
            }
        }
        loading5.value = false
    }

    /**
     * Requests the user's own contracts. The three joined filters arrive as arguments, while
     * renewable and all date fields are read straight from filter at request time. On success it
     * hides the error screen, stores myContracts, ends refreshing and calls showContracts. The
     * four methods below follow the same steps and differ only in the repository call and the
     * response field they read.
     */
    private fun fetchMyContracts(searchText: String?,contractStatus:String?, filteredContractType: String?, filteredContractCP: String?,
                                 filteredContractRequester: String?, filteredRequesterDepartment: String?, filteredContractOwner: String?){
        errorScreen.value=ErrorScreenDataHolder()
        viewModelScope.launch {
            val apiResponse = apiRepo.sendRequest(
                searchText,
                contractStatus,
                filteredContractType,
                filteredContractCP,
                filter.renewable,
                filteredContractRequester,
                filteredRequesterDepartment,
                filteredContractOwner,
                filter.effectiveFromDateOption,
                filter.effectiveFromStartDate,
                filter.effectiveFromEndDate,
                filter.effectiveFroSpecificDate,
                filter.modifiedOnDateOption,
                filter.modifiedOnStartDate,
                filter.modifiedOnEndDate,
                filter.modifiedOnSpecificDate,
                filter.createdOnDateOption,
                filter.createdOnStartDate,
                filter.createdOnEndDate,
                filter.createdOnSpecificDate
            )

            when (apiResponse) {
                is ApiResponse.Success -> {
                    // Hidden here before showContracts runs; showContracts sets it again to an
                    // empty-state or not-found screen when the list is empty.
                    hideErrorScreen()
                    contracts = apiResponse.data.myContracts
                    // Only the success path clears refreshing; the error handlers leave it
                    // unchanged.
                    refreshing.value = false
                    showContracts()
                }
                is ApiResponse.Error -> handleError(apiResponse)
                is ApiResponse.NetworkError -> handleNetworkError(apiResponse)
            }
        }
    }
    /**
     * In-progress list: same steps as fetchMyContracts, using sendRequestForResult and reading
     * myinprogresscontracts from the response.
     */
    private fun fetchInProgressContracts(searchText: String?,contractStatus:String?, filteredContractType: String?, filteredContractCP: String?,
                                         filteredContractRequester: String?, filteredRequesterDepartment: String?, filteredContractOwner: String?) {
        errorScreen.value=ErrorScreenDataHolder()
        viewModelScope.launch {
            val apiResponse = apiRepo.sendRequestForResult(
                searchText,
                contractStatus,
                filteredContractType,
                filteredContractCP,
                filter.renewable,
                filteredContractRequester,
                filteredRequesterDepartment,
                filteredContractOwner,
                filter.effectiveFromDateOption,
                filter.effectiveFromStartDate,
                filter.effectiveFromEndDate,
                filter.effectiveFroSpecificDate,
                filter.modifiedOnDateOption,
                filter.modifiedOnStartDate,
                filter.modifiedOnEndDate,
                filter.modifiedOnSpecificDate,
                filter.createdOnDateOption,
                filter.createdOnStartDate,
                filter.createdOnEndDate,
                filter.createdOnSpecificDate
            )

            when (apiResponse) {
                is ApiResponse.Success -> {
                    hideErrorScreen()
                    contracts = apiResponse.data.myinprogresscontracts
                    refreshing.value = false
                    showContracts()
                }
                is ApiResponse.Error -> handleError(apiResponse)
                is ApiResponse.NetworkError -> handleNetworkError(apiResponse)
            }
        }
    }
    /**
     * Active list: same steps as fetchMyContracts, using sendActiveContractsRequest and reading
     * myactivecontracts.
     */
    private fun fetchActiveContracts(searchText: String?,contractStatus:String?, filteredContractType: String?, filteredContractCP: String?,
                                     filteredContractRequester: String?, filteredRequesterDepartment: String?, filteredContractOwner: String?) {
        errorScreen.value=ErrorScreenDataHolder()
        viewModelScope.launch {
            val apiResponse = apiRepo.sendActiveContractsRequest(
                searchText,
                contractStatus,
                filteredContractType,
                filteredContractCP,
                filter.renewable,
                filteredContractRequester,
                filteredRequesterDepartment,
                filteredContractOwner,
                filter.effectiveFromDateOption,
                filter.effectiveFromStartDate,
                filter.effectiveFromEndDate,
                filter.effectiveFroSpecificDate,
                filter.modifiedOnDateOption,
                filter.modifiedOnStartDate,
                filter.modifiedOnEndDate,
                filter.modifiedOnSpecificDate,
                filter.createdOnDateOption,
                filter.createdOnStartDate,
                filter.createdOnEndDate,
                filter.createdOnSpecificDate
            )
            when (apiResponse) {
                is ApiResponse.Success -> {
                    hideErrorScreen()
                    contracts = apiResponse.data.myactivecontracts
                    refreshing.value = false
                    showContracts()
                }
                is ApiResponse.Error -> handleError(apiResponse)
                is ApiResponse.NetworkError -> handleNetworkError(apiResponse)
            }
        }
    }
    /**
     * Obligation list: same steps as fetchMyContracts, using sendRequestWithRetry and reading
     * havingMyObligation.
     */
    private fun fetchObligationContracts(searchText: String?,contractStatus:String?, filteredContractType: String?, filteredContractCP: String?,
                                         filteredContractRequester: String?, filteredRequesterDepartment: String?, filteredContractOwner: String?) {
        errorScreen.value=ErrorScreenDataHolder()
        viewModelScope.launch {
            val apiResponse = apiRepo.sendRequestWithRetry(
                searchText,
                contractStatus,
                filteredContractType,
                filteredContractCP,
                filter.renewable,
                filteredContractRequester,
                filteredRequesterDepartment,
                filteredContractOwner,
                filter.effectiveFromDateOption,
                filter.effectiveFromStartDate,
                filter.effectiveFromEndDate,
                filter.effectiveFroSpecificDate,
                filter.modifiedOnDateOption,
                filter.modifiedOnStartDate,
                filter.modifiedOnEndDate,
                filter.modifiedOnSpecificDate,
                filter.createdOnDateOption,
                filter.createdOnStartDate,
                filter.createdOnEndDate,
                filter.createdOnSpecificDate
            )
            when (apiResponse) {
                is ApiResponse.Success -> {
                    hideErrorScreen()
                    contracts = apiResponse.data.havingMyObligation
                    refreshing.value = false
                    showContracts()
                }
                is ApiResponse.Error -> handleError(apiResponse)
                is ApiResponse.NetworkError -> handleNetworkError(apiResponse)
            }
        }
    }
    /**
     * Shared-with-me list: same steps as fetchMyContracts, using sendRequestAsync and reading
     * sharedWithMeContracts.
     */
    private fun fetchSharedWithMeContracts(searchText: String?,contractStatus:String?, filteredContractType: String?, filteredContractCP: String?,
                                           filteredContractRequester: String?, filteredRequesterDepartment: String?, filteredContractOwner: String?) {
        errorScreen.value=ErrorScreenDataHolder()
        viewModelScope.launch {
            val apiResponse = apiRepo.sendRequestAsync(
                searchText,
                contractStatus,
                filteredContractType,
                filteredContractCP,
                filter.renewable,
                filteredContractRequester,
                filteredRequesterDepartment,
                filteredContractOwner,
                filter.effectiveFromDateOption,
                filter.effectiveFromStartDate,
                filter.effectiveFromEndDate,
                filter.effectiveFroSpecificDate,
                filter.modifiedOnDateOption,
                filter.modifiedOnStartDate,
                filter.modifiedOnEndDate,
                filter.modifiedOnSpecificDate,
                filter.createdOnDateOption,
                filter.createdOnStartDate,
                filter.createdOnEndDate,
                filter.createdOnSpecificDate
            )
            when (apiResponse) {
                is ApiResponse.Success -> {
                    hideErrorScreen()
                    contracts = apiResponse.data.sharedWithMeContracts
                     refreshing.value = false
                    showContracts()
                }
                is ApiResponse.Error -> handleError(apiResponse)
                is ApiResponse.NetworkError -> handleNetworkError(apiResponse)
            }
        }
    }
    /**
     * Passing false hides the error screen, the same value showContracts sets for a non-empty
     * list.
     */
    internal fun hideErrorScreen() {
        errorScreen.value=ErrorScreenDataHolder(false)
    }
    /**
     * Publishes contracts to the adapter or, when the list is null or empty, chooses between two
     * screens. An empty list with any search query or filter field set gives the search-not-found
     * screen. An empty list with nothing set, or a null list, gives the nothing-to-sign screen.
     * Example: an empty result with only filter.contractType set shows not-found, while the same
     * empty result with no search and no filter shows the checkmark screen.
     */
    internal fun showContracts(){
        when {
            !contracts.isNullOrEmpty() -> {
                errorScreen.value=ErrorScreenDataHolder(false)
                contracts?.let { contractListData.setContracts(it) }
                contractListData.notifyDataSetChanged()
                loading5.value = false
            }

            // In this branch the adapter is not updated, so it still holds the previous list
            // behind the error screen.
            contracts.isNullOrEmpty() -> {
                // an empty result under an active search or filter shows "not found", anything else the empty state
                if (contracts?.isEmpty() == true && (searchQuery.value != null
                    || filter.contractStatus != null
                    || filter.contractType != null
                    || filter.contractCP != null
                    || filter.contractRequester != null
                    || filter.contractRequesterDepartment != null
                    || filter.contractOwner != null
                    || filter.renewable != null || filter.renewableDisplay != null
                    || filter.effectiveFroSpecificDate != null || filter.effectiveFromStartDate != null
                    || filter.effectiveFromEndDate != null || filter.effectiveFromDateOption != null
                    || filter.effectiveFromDisplayDate != null
                    || filter.modifiedOnSpecificDate != null || filter.modifiedOnStartDate != null
                    || filter.modifiedOnEndDate != null || filter.modifiedOnDisplayDate != null
                    || filter.modifiedOnDateOption != null
                    || filter.createdOnSpecificDate != null || filter.createdOnStartDate != null
                    || filter.createdOnEndDate != null || filter.createdOnDisplayDate != null
                    || filter.createdOnDateOption != null)
                )
                {
                    errorScreen.value = ErrorScreenDataHolder(true, null, ErrorDetails(
                        errorMessage = AppResources.getString(R.string.oops_something_went_wrong),
                        errorHint = AppResources.getString(R.string.search_not_found),
                        errorImage = R.drawable.search_not_found
                    ))
                    loading5.value = false
                }
                else{
                    errorScreen.value = ErrorScreenDataHolder(true, null, ErrorDetails(
                        errorMessage = AppResources.getString(R.string.nothing_to_sign),
                        errorHint = AppResources.getString(R.string.congratulations_for_upto_date),
                        errorImage = R.drawable.green_checkmark
                    ))
                    loading5.value = false
                }
            }
        }
    }
}
