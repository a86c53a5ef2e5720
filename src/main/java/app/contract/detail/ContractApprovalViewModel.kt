/*
 * Holds the state of a contract approval screen as flows and loads it through
 * ActivitiesDetailRepositoryImpl. contractId and requestId must be set before loadContractDetails
 * runs, because it reads them once and then starts separate coroutines for the contract, the
 * approval contracts, the delegation users, the activities and the workflow. Those results can
 * arrive in any order. Each result goes into its own flow, but several of them share _isLoading,
 * so the first request to finish can clear it while others are still running. Failures go through
 * handleApiError, which picks a full error screen or a toast depending on whether _contracts is
 * still null.
 */
package app.contract.detail

import coil.ImageLoader
import activities.detail.repository.ActivitiesDetailRepositoryImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import app.api.UrlProvider
import app.download.DocumentDownloader
import app.resources.AppResources
import app.session.UserSessionStore
import auth.session2.AuthSessionController
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contract.contractactivity.model.delegationuserlist.User
import com.zoho.contract.contractactivity.model.activityresponse.ContractActivity
import com.zoho.contract.contractactivity.model.approvalactivity.approvalcontractresponse.Contract
import com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow.ApprovalAction
import com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow.Cycle
import com.google.gson.JsonObject
import errorhandling.ErrorViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * activityRepo is internal so that ActivitiesFetchJob can call the repository through this view
 * model.
 */
class ContractApprovalViewModel(
    internal val activityRepo: ActivitiesDetailRepositoryImpl,
    private val imageLoader: ImageLoader,
    private val iamManager: AuthSessionController,
    private val apiConfig: UrlProvider,
    private val fileDownloadManager: DocumentDownloader,
    @JvmField
    val appDataModule: UserSessionStore
) : ErrorViewModel() {

    /**
     * Read only when loadContractDetails runs, so changing it later does not affect requests that
     * have already started.
     */
    @JvmField
    var contractId: String? = null
    @JvmField
    var requestId: String? = null
    /**
     * Passed to getApprovalActionMessage when the workflow loads, so it must be set for the
     * approval message to match this user.
     */
    var currentUserName: String? = null

    internal val _selectedContract = MutableStateFlow<com.zoho.contract.model.contractdetail.Contract?>(null)

    @JvmField
    val pageCount = MutableStateFlow(0)


    val selectedContract = _selectedContract.asStateFlow()

    internal val _isLoading = MutableStateFlow(false)
    /**
     * Exposes the mutable flow itself rather than a read-only view, so callers outside the class
     * can also write to it.
     */
    val isLoading = _isLoading

    internal val _isActivitiesLoading = MutableStateFlow(false)
    @JvmField
    val isActivitiesLoading = _isActivitiesLoading

    internal val _responseMessage = MutableStateFlow<String?>(null)
    val responseMessage = _responseMessage.asStateFlow()

    internal val _isWorkflowLoading = MutableStateFlow(false)
    val workflowLoadingState = _isWorkflowLoading.asStateFlow()

    //Model lists
    private val _contracts = MutableStateFlow<List<Contract>?>(null)
    val contracts = _contracts.asStateFlow()

    private val _errorHolder = MutableStateFlow<ErrorScreenDataHolder?>(null)
    /**
     * Same mutable flow as _errorHolder; handleApiError and the network error branch write to it
     * through this name.
     */
    val errorScreenData = _errorHolder

    internal val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    internal val _approvalContracts = MutableStateFlow<List<com.zoho.contract.model.contractdetail.Contract>>(emptyList())
    val approvalContracts = _approvalContracts.asStateFlow()

    /**
     * Workflow cycles from getApprovalWorkflow, replaced only when that call succeeds.
     */
    private val _activities = MutableStateFlow<List<Cycle>?>(emptyList())
    val activities = _activities.asStateFlow()

    private val _approvalMessage = MutableStateFlow<String?>(null)
    val approvalMessage = _approvalMessage.asStateFlow()

    /**
     * Written by ActivitiesFetchJob when its request succeeds; a failed request keeps the previous
     * list.
     */
    internal val _approvalCycles = MutableStateFlow<List<ContractActivity>?>(emptyList())
    val approvalCycles = _approvalCycles.asStateFlow()

    internal val _delegationUsers = MutableStateFlow<List<User>>(emptyList())
    val delegationUsers = _delegationUsers.asStateFlow()

    private val _selectedUser = MutableStateFlow<User?>(null)
    @JvmField
    val selectedUser = _selectedUser

    private val _pendingAction = MutableStateFlow<ApprovalAction?>(null)

    private val _pendingRequest = MutableStateFlow<JsonObject?>(null)

    private val _isUserListEnabled = MutableStateFlow(true)
    val isUserListEnabled = _isUserListEnabled.asStateFlow()

    fun setUserListEnabled(enabled: Boolean) {
        _isUserListEnabled.value = enabled
    }

    internal val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage = _errorMessage

    val searchTextFieldState = mutableStateOf("")

    // Observe changes in searchQuery
    val searchQuery = MutableStateFlow("")

    /**
     * An empty query returns the whole list unchanged. Any other query keeps users whose
     * displayName contains it, ignoring case. Only searchQuery drives this, not
     * _searchText. WhileSubscribed(5000) keeps the upstream alive for 5 s after the last collector
     * leaves, so a short gap does not restart it. Collectors see an empty list until the first
     * combined value.
     */
    val filteredUsers: StateFlow<List<User>> = searchQuery
        .combine(_delegationUsers) { query, users ->
            if (query.isNotEmpty()) {
                // For example, the query "an" keeps users named "Anna" and "Dan" and drops "Bob".
                users.filter { it.displayName.contains(query, ignoreCase = true) }
            } else {
                users
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    private val _searchText = MutableStateFlow("")
    val searchText = _searchText.asStateFlow()

    val isSearchActive = MutableStateFlow(false)

    private val _isSubmitting = MutableStateFlow(false)

    // Field to track comment text
    val comment = MutableStateFlow("")

    @JvmField
    val isApproveEnabled = MutableStateFlow(false)

    /**
     * Cycle index stored by updateActionButtons when approving becomes possible.
     */
    private val _selectedCycle = MutableStateFlow(0)

    @JvmField
    val isRejectEnabled = MutableStateFlow(false)

    @JvmField
    val isWithdrawEnabled = MutableStateFlow(false)

    @JvmField
    val isCancelEnabled = MutableStateFlow(false)

    @JvmField
    val isResubmitEnabled = MutableStateFlow(false)

    /** The download options sheet of the approval request (contract document, amendment letter, Word copy). */
    @JvmField
    val isDownloadOptionsVisible = MutableStateFlow(false)

    // Field to track the currently selected activity
    private val _selectedActivity = MutableStateFlow<ContractActivity?>(null)

    // Shows the error screen while no contracts are loaded, otherwise only a message
    internal fun handleApiError(error: ApiResponse.Error) {
        // If errorDetails is null, the holder becomes null, so no error screen shows even though
        // no contracts are loaded.
        if (_contracts.value == null) {
            errorScreenData.value = error.error.errorDetails?.let {
                ErrorScreenDataHolder(
                    showScreen = true,
                    errorDetails = ErrorDetails(
                        errorMessage = it.errorMessage,
                        errorImage = 2131231104,
                        errorHint = it.errorHint
                    ),
                    showRetryButton = true
                )
            }
            _isSubmitting.value = true
            _isLoading.value = false
        } else {
            // The message and the hint are joined with one space; a null part shows up as the text
            // null through the string template.
            ErrorViewModel.showToast("${error.error.errorDetails?.errorMessage} ${error.error.errorDetails?.errorHint}")
            _isLoading.value = false
        }
    }

    /**
     * Flags are only ever set to true here, never cleared. Approval wins when both indices are
     * given: (true, 1, 0) enables approve and stores cycle 1 without touching reject, while (true,
     * null, 0) enables reject only.
     */
    internal fun updateActionButtons(canReject: Boolean, cycleIndex: Int?, levelIndex: Int?) {
        if (cycleIndex != null && levelIndex != null) {
            isApproveEnabled.value = true
            _selectedCycle.value = cycleIndex
        } else if (canReject) {
            isRejectEnabled.value = true
        }
    }

    /**
     * Starts four independent coroutines on viewModelScope, or five when contractId and requestId
     * are both set; none waits for another, so calling it again starts a new set alongside any
     * that are still running.
     */
    fun loadContractDetails() {
        viewModelScope.launch { loadContract() }

        // Approval contracts are requested only when contractId and requestId are both non-null;
        // otherwise _contracts keeps its current value.
        val approvalContractId = contractId
        if (approvalContractId != null) {
            val approvalRequestId = requestId
            if (approvalRequestId != null) {
                viewModelScope.launch {
                    when (val response = activityRepo.getApprovalContracts(approvalContractId, approvalRequestId)) {
                        is ApiResponse.Success -> {
                            _contracts.value = response.data.contracts
                            _isLoading.value = false
                        }
                        is ApiResponse.Error -> {
                            handleApiError(response)
                            _isLoading.value = false
                        }
                        is ApiResponse.NetworkError -> {
                            // A network error while offline only clears loading. When connected, a
                            // failure with nothing loaded yet shows the retry screen, while a
                            // later failure only sets _errorMessage because the contracts are
                            // already loaded.
                            if (response.networkConnected) {
                                if (_contracts.value == null) {
                                    errorScreenData.value = ErrorScreenDataHolder(
                                        showScreen = true,
                                        errorDetails = ErrorDetails(
                                            errorMessage = AppResources.getString(2131952879),
                                            errorImage = 2131231104,
                                            errorHint = AppResources.getString(2131952878)
                                        ),
                                        showRetryButton = true
                                    )
                                    _isLoading.value = false
                                } else {
                                    _errorMessage.value = AppResources.getString(2131952878)
                                    _isLoading.value = false
                                }
                            }
                            _isLoading.value = false
                            _isLoading.value = false
                        }
                    }
                }
            }
        }

        val usersContractId = contractId
        // Loading is set to true here, after the approval contracts coroutine has been launched,
        // and set to true again before the workflow request; each request sets it to false when it
        // finishes.
        _isLoading.value = true
        viewModelScope.launch { fetchUsers(usersContractId) }

        val activitiesContractId = contractId
        val activitiesRequestId = requestId
        viewModelScope.launch { fetchActivities(activitiesContractId, activitiesRequestId) }

        val workflowContractId = contractId
        val workflowRequestId = requestId
        _isLoading.value = true
        viewModelScope.launch {
            // Unlike the approval contracts call, the workflow request runs even when the ids are
            // null; they are passed through as they are.
            when (val response = activityRepo.getApprovalWorkflow(workflowContractId, workflowRequestId)) {
                is ApiResponse.Success -> {
                    _activities.value = response.data.cycles
                    // The message uses currentUserName as it is when the response arrives, not as
                    // it was when loading started.
                    val approvalActionMessage = response.data.getApprovalActionMessage(currentUserName)
                    _approvalMessage.value = approvalActionMessage
                    _isLoading.value = false
                }
                is ApiResponse.Error -> {
                    handleApiError(response)
                    _isLoading.value = false
                }
                is ApiResponse.NetworkError -> _isLoading.value = false
            }
        }
    }


    /**
     * Does nothing when contractId is null; otherwise ContractDetailsFetcher receives this view
     * model and the id.
     */
    private suspend fun loadContract() {
        contractId?.let { ContractDetailsFetcher(this, it).fetch() }
    }

    private suspend fun fetchUsers(contractId: String?) {
        // The id only decides whether to load; DelegationUsersLoader receives the view model, not
        // the id.
        if (contractId != null) DelegationUsersLoader(this)()
    }

    private suspend fun fetchActivities(contractId: String?, requestId: String?) {
        _isActivitiesLoading.value = true
        // The activities flag is raised before the job starts, so it stays true for the whole
        // request; page is passed to the repository as null.
        ActivitiesFetchJob(this, contractId, requestId, null).run()
    }

    fun downloadFile(url: String, format: String, fileName: String?) {
        viewModelScope.launch {
            // The url is appended to baseUrl with no separator added, so one of the two must
            // supply the slash; a null fileName becomes an empty string.
            val downloadUrl = apiConfig.baseUrl + url
            fileDownloadManager.startDownload(iamManager, downloadUrl, format, fileName.orEmpty(), false)
        }
    }

    /**
     * This changes only _searchText. filteredUsers follows searchQuery.
     */
    fun setSearchText(newText: String) {
        _searchText.value = newText
    }
}
