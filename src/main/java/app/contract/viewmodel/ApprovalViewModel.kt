/*
 * Loads a contract's approval cycles and its contract-type workflows through AuthRepository, and
 * turns each ApiResponse into LiveData flags, titles and error texts for an approval screen.
 * Cycles can be loaded three ways: refresh resets state and calls loadApprovalCycles, which starts
 * its own coroutine, while ApprovalCyclesFetchLambda runs the private fetchCycles in the caller's
 * coroutine with the same result handling. fetchContractTypes sets hasWorkflowError and
 * contractApprovalData, which the cycle loaders and getContractTitle read. The three title
 * mediators recompute from the approval data only when isApprover, isReviewer or isContractDraft
 * emit.
 */
package app.contract.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.auth5.AuthRepository
import app.counterparties.MultiValueObserver
import app.image.ImageIdCallback
import app.resources.AppResources
import app.session.UserSessionStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.common.model.spinnerdataclass.SpinnerItem
import com.zoho.contract.R
import com.zoho.contract.model.UserDetails
import com.zoho.contract.model.approvalcycledata.ApprovalData
import com.zoho.contract.model.approvalcycledata.ApprovalResponse
import com.zoho.contract.model.contractapprovalworkflowdata.ContractApprovalResponse
import errorhandling.ErrorViewModel
import kotlinx.coroutines.launch

/**
 * appDataModule is read only in init, where it supplies the stored user roles.
 */
class ApprovalViewModel(val apiRepo: AuthRepository, val imageLoader: ImageIdCallback, appDataModule: UserSessionStore) : ErrorViewModel() {
    var ready = false

    val onDataChanged = MultiValueObserver(this, 1)

    var contractId: String? = null
    var workflowId: String? = null
    var currentUserId: String? = null
    val rejectedCallback = IgnoreBooleanCallback()
    private val pendingIds = ArrayList<String>()

    val isOwner = MutableLiveData(false)
    var isFirstLoad = true
    val isLoading = MutableLiveData(false)
    /**
     * noApprovals has no initial value, so its observers see nothing until a load result or a
     * network error sets it.
     */
    val noApprovals = MutableLiveData<Boolean>()
    val isSubmitting = MutableLiveData(false)
    val errorTitle = MutableLiveData<String>()
    val errorSubtitle = MutableLiveData<String>()
    val errorImage = MutableLiveData<Int>()
    val contractApprovalData = MutableLiveData<ContractApprovalResponse>()
    /**
     * Starts false. fetchContractTypes sets it to true only for error code 6011 and to false for
     * any other error, so it is never null in the shown code.
     */
    val hasWorkflowError = MutableLiveData(false)
    val showPermissionPrompt = MutableLiveData(false)
    val isFiltered = MutableLiveData(false)
    val workflowSpinnerItems = ObservableArrayList<SpinnerItem>()
    val workflowError = MutableLiveData<String>()
    val isCycleSelectionShown = MutableLiveData<Boolean>()
    val isContractDraft = MutableLiveData(false)
    val isApprover = MutableLiveData(false)
    val isReviewer = MutableLiveData(false)
    val approvalResponse = MutableLiveData<ApprovalResponse>()
    /**
     * Each element maps keys to lists of cycles. getWorkflowTitle reads the first entry of the
     * first map's first list.
     */
    val approvalCycleGroups = MutableLiveData<List<Map<String, List<ApprovalData>>>>()
    val firstApprovalCycle = MutableLiveData<Map<String, List<ApprovalData>>>()
    val shouldShowReminder = MutableLiveData(false)
    val hasApprovalHistory = MutableLiveData(false)

    val reminderUsers = MutableLiveData<ArrayList<UserDetails>>()

    val primaryTitle: MediatorLiveData<String?> = MediatorLiveData()
    val secondaryTitle: MediatorLiveData<String?> = MediatorLiveData()
    val tertiaryTitle: MediatorLiveData<String?> = MediatorLiveData()
    val userRoles = MutableLiveData<ArrayList<String>>()
    val titleImageRes = MutableLiveData<Int>()
    /**
     * Both names refer to the same MutableLiveData instance, so a value set through either name
     * reaches the observers of both.
     */
    val titleImageAlias = titleImageRes

    init {

        try {
            // The stored user roles are a JSON list of role names
            val type = object : TypeToken<ArrayList<String>>() {}.type
            // If the stored value is not a JSON string list, or parses to null so that the
            // non-null cast throws, the exception is caught and userRoles keeps no value.
            val userRole = Gson().fromJson<Any>(appDataModule.getUser(), type)
            userRoles.value = userRole as ArrayList<String>

        } catch (e: Exception) {
        }

        try {
            // Each mediator recomputes only when its source emits, and listens only while it has
            // active observers. On becoming active it receives the source's current value, so
            // primaryTitle is first filled from isApprover's initial false. Changes to
            // contractApprovalData, approvalCycleGroups or reminderUsers alone do not refresh the
            // titles. Any later assignment to isApprover, isReviewer or isContractDraft does, even
            // with an unchanged value, because setValue always dispatches.
            with(primaryTitle) {
                addSource(isApprover, Observer<Boolean> {
                    primaryTitle.value = getContractTitle()
                })

                secondaryTitle.addSource(isReviewer, Observer<Boolean>{
                    secondaryTitle.value = getWorkflowTitle()
                })
                tertiaryTitle.addSource(isContractDraft, Observer<Boolean> {
                    tertiaryTitle.value = getTypeTitle()
                })

            }
        } catch (error: Exception) {
        }
    }

    /**
     * Name of the first approval workflow of the contract's type, or null before the workflows
     * have loaded.
     */
    fun getContractTitle(): String? = contractApprovalData.value?.contractTypeWorkFlow?.firstOrNull()?.name

    /**
     * "Cycle n" for the latest approval cycle, or null while no cycle is known.
     */
    fun getWorkflowTitle(): String? = approvalCycleGroups.value?.firstOrNull()?.values?.firstOrNull()?.firstOrNull()
        ?.cycleNumber?.let { AppResources.getFormattedString(R.string.approval_cycle_number, it) }

    /**
     * The approvers a reminder goes to, as the JSON list the detail screen's reminder result reads
     * (ContractDetailReminderResultListener); null when there are none.
     */
    fun getTypeTitle(): String? = reminderUsers.value?.takeIf { it.isNotEmpty() }?.let { Gson().toJson(it) }

    /**
     * Leaves approvalResponse, approvalCycleGroups, contractApprovalData and reminderUsers in
     * place. As a result, the error and network branches of the next load still see the earlier
     * data and keep it on screen.
     */
    fun reset() {

        pendingIds.clear()
        isOwner.value = false
        hasApprovalHistory.value = false

        primaryTitle.removeSource(contractApprovalData)
        secondaryTitle.removeSource(approvalCycleGroups)
        tertiaryTitle.removeSource(reminderUsers)

        primaryTitle.value = null
        secondaryTitle.value = null
        tertiaryTitle.value = null

        // The titles were nulled just above, but setting these flags makes an active primaryTitle
        // or secondaryTitle recompute from the data that reset keeps. A title can therefore come
        // back non-null.
        isApprover.value = false
        isReviewer.value = false
        isFiltered.value = false
    }


    /**
     * Returns as soon as the inner coroutine is launched. The request runs in viewModelScope
     * rather than as a child of the caller, so callers cannot await or cancel it through their own
     * job. Both ids must be non-null, or the !! throws inside the launched coroutine.
     */
    suspend fun loadApprovalCycles(contractId: String?, workflowId: String?) {
        pendingIds.clear()

        viewModelScope.launch {
            isLoading.value = true
            when (val response = apiRepo.fetchApiResponseByIds(contractId!!, workflowId!!)) {
                is ApiResponse.Error -> {
                    // errorScreen, inherited from ErrorViewModel, is set only when no approval
                    // data has been loaded yet, so a failed refresh keeps the earlier cycles
                    // visible. When the error has no errorDetails, errorScreen is set to null.
                    if (approvalResponse.value == null) errorScreen.value =
                        response.error.errorDetails?.run {
                            val errorDetails = ErrorDetails(errorMessage = errorMessage, errorHint = errorHint, errorImage = errorImage)
                            ErrorScreenDataHolder(true, errorDetails = errorDetails)
                        }
                    isLoading.value = false
                }
                is ApiResponse.NetworkError -> {
                    // The no-connection texts appear only when the response reports
                    // networkConnected as true and nothing was loaded before. Otherwise only the
                    // loading flag is cleared.
                    if (response.networkConnected && approvalResponse.value == null) {
                        noApprovals.value = true
                        this@ApprovalViewModel.errorImage?.value = R.drawable.no_connection_image
                        errorTitle?.value = AppResources.getString(R.string.native_no_conn_default_text)
                        errorSubtitle?.value = AppResources.getString(R.string.conn_error_msg)
                    }
                    isLoading.value = false
                }
                is ApiResponse.Success -> {

                    approvalResponse.value = response.data
                    // check is true exactly when cycles is empty and hasWorkflowError holds a
                    // value. For example, hasWorkflowError false with zero cycles gives true, and
                    // any non-empty cycle list gives false.
                    val check = ((hasWorkflowError.value == true && response.data.cycles.isEmpty() ||
                            response.data.cycles.isEmpty() && hasWorkflowError.value == false))


                    noApprovals.value = check
                    if (check) {
                        isCycleSelectionShown.value = false
                        errorTitle?.value = AppResources.getString(R.string.native_no_approvals_default_text)
                        errorImage?.value = R.drawable.no_approvals_cycles_placeholder
                    }

                    // Grouping runs before the no-approval decision below, so approvalCycleGroups
                    // is updated even when the screen ends up in the empty state.
                    approvalCycleGroups.value = approvalResponse.value?.fetchApprovalCycles(currentUserId)

                    // This test overrides the noApprovals value set from check. With one cycle
                    // whose contractworkflow status is 0, check sets false and this branch then
                    // sets true. The subtitle is left empty for users who are not the owner.
                    if (((response.data as ApprovalResponse).cycles.isEmpty() || response.data.cycles.firstOrNull()?.contractworkflow?.status == 0) ||
                        (response.data.cycles.firstOrNull()?.contractworkflow?.contractCycleNumber == 0)){
                            errorTitle?.value = AppResources.getString(R.string.native_no_approvals_default_text)
                            errorSubtitle?.value = if (isOwner.value == true) AppResources.getString(R.string.native_no_approvals_sub_text) else ""
                            errorImage?.value = R.drawable.no_approvals_cycles_placeholder
                            noApprovals.value = true
                    } else {
                        firstApprovalCycle.value = approvalCycleGroups.value?.firstOrNull()
                        shouldShowReminder.value = approvalResponse.value?.shouldShowReminderIcon()
                        hasApprovalHistory.value = approvalResponse.value?.checkForApprovalHistory()
                        if (shouldShowReminder.value == true) {
                            // reminderUsers changes only when the reminder icon is shown, so a
                            // load without a reminder keeps the list from an earlier load.
                            reminderUsers.value = approvalResponse.value?.getReminderUserList()
                        }
                        noApprovals.value = false
                    }

                    isLoading.value = false
                }
            }
        }


    }


    /**
     * reset runs synchronously before the load is launched. The completion handler is attached to
     * the outer job. That job finishes once loadApprovalCycles has launched its inner coroutine,
     * which is before the network result is handled.
     */
    fun refresh() {
        reset()
        viewModelScope.launch {
            loadApprovalCycles(contractId, workflowId)
        }.invokeOnCompletion(FailureHandler(this))
    }

    /**
     * Runs in the caller's coroutine and sets LiveData with setValue, so it must run on the main
     * thread. contractId must be non-null.
     */
    suspend fun fetchContractTypes(contractId: String?){
        isLoading.value = true

        when (val response = apiRepo.fetchApiResponse(contractId!!)){
            is ApiResponse.Error -> {
                isLoading.value = false
                // Error code 6011 is reported as a workflow error
                if (response.error.errorDetails?.errorCode.equals("6011")){
                    hasWorkflowError.value = true
                    workflowError.value = AppResources.getString(R.string.native_no_renewal_message)
                } else {
                    hasWorkflowError.value = false
                }
                isLoading.value = false
            }
            is ApiResponse.NetworkError -> {
                // A network error leaves hasWorkflowError and workflowError as they were.
                isLoading.value = false
            }
            is ApiResponse.Success -> {
                isLoading.value = false
                val contractTypesList: ContractApprovalResponse = response.data
                try {
                    // A non-empty error message inside a successful response shows the no-renewal
                    // text and hides cycle selection without storing the response.
                    // contractApprovalData keeps its previous value.
                    if (response.data.error != null && (response.data.error?.errorMessage?.length ?: 0) > 0){
                        with(workflowError){ value = AppResources.getString(R.string.native_no_renewal_message) }
                        isCycleSelectionShown.value = false
                    } else {
                        // Storing contractApprovalData does not by itself update primaryTitle,
                        // which refreshes only when isApprover emits.
                        contractApprovalData.value = contractTypesList
                        if (!contractTypesList.contractTypeWorkFlow.isNullOrEmpty()) {
                            // Here workflowError carries the first workflow's name rather than an
                            // error. With a null or empty workflow list, isCycleSelectionShown is
                            // left unchanged.
                            with(workflowError) { value = contractTypesList.contractTypeWorkFlow[0].name }
                            isCycleSelectionShown.value = true
                        }
                    }
                } catch (exception: Exception) {
                }
            }
        }
    }


    /**
     * Reads contractId and workflowId when run is called, not when the wrapper is built, so later
     * assignments are picked up. Being nested, it can call the private fetchCycles. Both ids must
     * be set before run.
     */
    class ApprovalCyclesFetchLambda(private val viewModel: ApprovalViewModel) {
        suspend fun run() {
            viewModel.fetchCycles(viewModel.contractId, viewModel.workflowId)
        }
    }


    /**
     * Reads contractId when run is called, so it must be assigned before run.
     */
    class ContractTypesFetchLambda(private val viewModel: ApprovalViewModel) {
    suspend fun run() {
        viewModel.fetchContractTypes(viewModel.contractId)
    }
}

    /**
     * Handles results the same way as loadApprovalCycles, but suspends the caller until the
     * response is applied. isLoading is therefore false again whenever it returns normally.
     */
    private suspend fun fetchCycles(contractId: String?, workflowId: String?) {
        isLoading.value = true
        when (val response = apiRepo.fetchApiResponseByIds(contractId!!, workflowId!!)) {
            is ApiResponse.Error -> {
                if (approvalResponse.value == null) errorScreen.value =
                    response.error.errorDetails?.run {
                        val errorDetails = ErrorDetails(errorMessage = errorMessage, errorHint = errorHint, errorImage = errorImage)
                        ErrorScreenDataHolder(true, errorDetails = errorDetails)
                    }
                isLoading.value = false
            }
            is ApiResponse.NetworkError -> {
                if (response.networkConnected && approvalResponse.value == null) {
                    noApprovals.value = true
                    this@ApprovalViewModel.errorImage?.value = R.drawable.no_connection_image
                    errorTitle?.value = AppResources.getString(R.string.native_no_conn_default_text)
                    errorSubtitle?.value = AppResources.getString(R.string.conn_error_msg)
                }
                isLoading.value = false
            }
            is ApiResponse.Success -> {

                approvalResponse.value = response.data
                val check = ((hasWorkflowError.value == true && response.data.cycles.isEmpty() ||
                        response.data.cycles.isEmpty() && hasWorkflowError.value == false))


                noApprovals.value = check
                if (check) {
                    isCycleSelectionShown.value = false
                    errorTitle?.value = AppResources.getString(R.string.native_no_approvals_default_text)
                    errorImage?.value = R.drawable.no_approvals_cycles_placeholder
                }

                approvalCycleGroups.value = approvalResponse.value?.fetchApprovalCycles(currentUserId)

                if (((response.data as ApprovalResponse).cycles.isEmpty() || response.data.cycles.firstOrNull()?.contractworkflow?.status == 0) ||
                        (response.data.cycles.firstOrNull()?.contractworkflow?.contractCycleNumber == 0)){
                    errorTitle?.value = AppResources.getString(R.string.native_no_approvals_default_text)
                    errorSubtitle?.value = if (isOwner.value == true) AppResources.getString(R.string.native_no_approvals_sub_text) else ""
                    errorImage?.value = R.drawable.no_approvals_cycles_placeholder
                    noApprovals.value = true
                } else {
                    // This is the first group produced by fetchApprovalCycles, the same entry
                    // getWorkflowTitle reads its cycle number from.
                    firstApprovalCycle.value = approvalCycleGroups.value?.firstOrNull()
                    shouldShowReminder.value = approvalResponse.value?.shouldShowReminderIcon()
                    hasApprovalHistory.value = approvalResponse.value?.checkForApprovalHistory()
                    if (shouldShowReminder.value == true) {
                        reminderUsers.value = approvalResponse.value?.getReminderUserList()
                    }
                    noApprovals.value = false
                }

                isLoading.value = false
            }
        }
    }
}
