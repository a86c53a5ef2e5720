package app.contract.viewmodel

import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.map
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resources.AppResources
import app.ui3.UiUtils
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contract.model.actionbuttondata.submitforapproval.SubmitForApprovalResponse
import contract.status.ContractStatuses
import errorhandling.ErrorViewModel
import app.api.UrlProvider
import app.auth5.AuthRepository
import app.download.DocumentDownloader
import app.session.UserSessionStore
import auth.session2.AuthSessionController
import com.zoho.contract.model.approvalcycledata.ApprovalResponse
import com.zoho.contract.model.contractapprovalworkflowdata.ContractApprovalResponse
import com.zoho.contract.model.contractdetail.Contract
import com.zoho.contract.model.contractdetail.ContractBasicDetails
import com.zoho.contract.contractactivity.model.delegationuserlist.User
import com.zoho.contract.model.negotiatondata.NegotiationResponse
import com.zoho.contract.model.negotiatorcycleresponse.NegotiatorCycleResponse
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.zoho.common.model.emailUserModel.EmailUser
import contract.sign.DraftCompleteHandler
import contract.sign.ContractUseCase
import com.google.gson.JsonObject

/**
 * State of the contract detail hub: the contract and amendment shown, the stage and roles that
 * decide its tabs and buttons, and the flags and texts its sheets and dialogs bind to.
 */
class ContractViewModel2(
    val apiRepo: AuthRepository,
    val iamManager: AuthSessionController,
    val fileDownloadManager: DocumentDownloader,
    val apiConfiguration: UrlProvider,
    val appDataModule: UserSessionStore,
    val useCases: ContractUseCase,
    /** Loads user photos in the send-reminder user list (UserSelectionFragment). */
    val imageLoader: app.image.ImageIdCallback
) : ErrorViewModel() {

    var contractId: String = ""
    var amendmentId: String = ""
    var contractName: String? = null
    var counterpartyApiName: String? = null
    var stageApiName: String? = null
    var amendmentType: Int = 0
    var systemStatusCode: Int = 0
    var activeFlag: Int? = null
    var userRoles: ArrayList<String> = arrayListOf()
    /** The sign request the send for signature created; the sign editor opens it. */
    @JvmField var requestId: String? = null
    var lastWorkflowAction: String? = null
    var signatureNote: String? = null
    var pendingApprovalCount: Int? = null
    /** The users a send-reminder sheet picked, parsed from its result; reminderFlag rises once they are set. */
    var userDetailsList: ArrayList<*>? = null

    /** The retry screen shown when negotiation cycles could not be reloaded; null when none. */
    var retryScreenState: ErrorScreenState? = null

    val contractLive = MutableLiveData<Contract>()
    /** The contract owner's display name. */
    val ownerNameLive = MutableLiveData<String>()
    /** The header's title: the contract's name. */
    val titleLiveData = MutableLiveData<String>()
    val reminderFlag = MutableLiveData<Boolean>()
    /** The empty or offline state shown in place of the approval workflow: flag, title, message, icon. */
    val networkFlag = MutableLiveData<Boolean>()
    val networkTitle = MutableLiveData<String>()
    val networkMessage = MutableLiveData<String>()
    val networkIconLive = MutableLiveData<Int>()
    /** The contract type's approval workflows, and the first one's name (dateText, effectiveText true) once loaded. */
    val contractApprovalLive = MutableLiveData<ContractApprovalResponse?>()
    val dateText = MutableLiveData<String?>()
    val effectiveText = MutableLiveData<Boolean>()
    val apiResponse = MutableLiveData<ApprovalResponse>()
    val errorScreenData = MutableLiveData<ErrorScreenDataHolder?>()
    val negotiationResponse = MutableLiveData<NegotiationResponse>()
    val negotiatorCycleLive = MutableLiveData<NegotiatorCycleResponse>()
    /** The negotiation cycles under the name the review summary sheet (ShareSheet) observes. */
    val negotiatorCycleAlias: MutableLiveData<NegotiatorCycleResponse> get() = negotiatorCycleLive
    val systemStatusLive = MutableLiveData<Int>()
    val dialogTypeLive = MutableLiveData<Int>()
    val errorCodeLive = MutableLiveData<Int>()
    val noticeLive = MutableLiveData<Int>()

    // Visibility and progress flags
    val infoVisible = MutableLiveData<Boolean>()
    val busyFlag = MutableLiveData<Boolean>()
    val refreshingVisible = MutableLiveData<Boolean>()
    val ownerActionVisible = MutableLiveData<Boolean>()
    val loadingVisible = MutableLiveData<Boolean>()
    val refreshBusy = MutableLiveData<Boolean>()
    val bottomBarVisible = MutableLiveData<Boolean>()
    val submitFlag = MutableLiveData<Boolean>()
    val resubmitFlag = MutableLiveData<Boolean>()
    val dialogFlag = MutableLiveData<Boolean>()
    val emailSentFlag = MutableLiveData<Boolean>()
    val saving = MutableLiveData<Boolean>()
    val errorVisible = MutableLiveData<Boolean>()
    val negotiateFlag = MutableLiveData<Boolean>()
    val renewVisible = MutableLiveData<Boolean>()
    val sentFlag2 = MutableLiveData<Boolean>()
    val negotiatedFlag = MutableLiveData<Boolean>()
    val pdfFlag = MutableLiveData<Boolean>()
    val markFlag = MutableLiveData<Boolean>()
    val stageLive = MutableLiveData<Boolean>()
    val negotiateVisible = MutableLiveData<Boolean>()
    val cancelFlag = MutableLiveData<Boolean>()
    val cycleFlag = MutableLiveData<Boolean>()
    val ownerFlag = MutableLiveData<Boolean>()
    val loaderVisible = MutableLiveData<Boolean>()
    val signFlag = MutableLiveData<Boolean>()
    val expandedFlag = MutableLiveData<Boolean>()
    val signVisible = MutableLiveData<Boolean>()
    val extendVisible = MutableLiveData<Boolean>()
    val extendFlag = MutableLiveData<Boolean>()
    val stepFlag = MutableLiveData<Boolean>()
    val resendFlag2 = MutableLiveData<Boolean>()
    val expiredFlag = MutableLiveData<Boolean>()
    val reviewFlagAlt = MutableLiveData<Boolean>()
    val submittingDraft = MutableLiveData<Boolean>()
    val hasLoadedFlag = MutableLiveData<Boolean>()
    val progressVisible = MutableLiveData<Boolean>()
    val showHideLoader = MutableLiveData<Boolean>()
    val showHideFullScreenLoader = MutableLiveData<Boolean>()
    val isSubmitForApprovalSuccess = MutableLiveData<Boolean>()
    val loadState = MutableLiveData<Boolean>()

    // The motion detail header (detail_activity_motion_layout) binds these: stage label and
    // logo visibility, the amendment line, the count prefix, the id line and the header text.
    val successVisible = MutableLiveData<Boolean>()
    val confirmVisible = MutableLiveData<Boolean>()
    val amendmentFlag = MutableLiveData<Boolean>()
    val attachmentFlag = MutableLiveData<Boolean>()
    val amendmentLabel = MutableLiveData<String>()
    val pendingCountText = MutableLiveData<String>()
    val contractIdLive = MutableLiveData<String>()
    val headerTextLive = MutableLiveData<String>()
    /** Label of the last action button the detail header was clicked on. */
    val actionClicked = MutableLiveData<String>()

    /** The approve sheet (renewEnabled), the unresolved-comments notice (approveVisible) and the reject sheet (rejectVisible) show while true. */
    val renewEnabled = MutableLiveData<Boolean>()
    val approveVisible = MutableLiveData<Boolean>()
    val rejectVisible = MutableLiveData<Boolean>()

    /**
     * Publishes the label of the clicked action button for the screen to act on; Approve first
     * checks that the amendment's comments are resolved, then opens the approve sheet. Which label
     * opens the reject sheet (rejectVisible) is not in the tree.
     */
    fun onActionClicked(label: String) {
        actionClicked.value = label
        if (label == AppResources.getString(R.string.approve))
            viewModelScope.launch { DraftCompleteHandler().handleDraftComplete(contractId, amendmentId, apiRepo, ApprovalClickTracker(this@ContractViewModel2)) }
        else if (label == AppResources.getString(R.string.reject)) rejectVisible.value = true
        // Draft complete first asks whether the contract type has an approval workflow (ApprovalInfoLoadContinuation):
        // without one the draft completes at once, with one the approval message (stepFlag) shows first.
        else if (label == AppResources.getString(R.string.draft_complete)) { busyFlag.value = true; viewModelScope.launch { ApprovalInfoLoadContinuation(this@ContractViewModel2)() } }
        else if (label == AppResources.getString(R.string.submit_for_approval_action)) showSheetIfWorkflow(label, submitSheetVisible)
        else if (label == AppResources.getString(R.string.resubmit_action)) showSheetIfWorkflow(label, resubmitSheetVisible)
        else if (label == AppResources.getString(R.string.mark_as_negotiated_action)) notifySheetVisible.value = true
        // The recalls (from approval, of the signing) raise pendingRecall: with a workflow ApprovalInfoCoroutine then replays them (handleActionResult).
        else { pendingRecall = label == AppResources.getFormattedString(R.string.recall_button, true) || label == AppResources.getFormattedString(R.string.status_cancel, true)
            viewModelScope.launch { ApprovalInfoCoroutine(this@ContractViewModel2, contractId, amendmentId, label).invoke() } }
    }

    // Texts
    val approvalText = MutableLiveData<String>()
    val infoText = MutableLiveData<String>()
    val infoSubtitle = MutableLiveData<String>()
    val stageNameText = MutableLiveData<String>()
    val stageNameLive = MutableLiveData<String>()
    val hintText = MutableLiveData<String>()
    val statusText = MutableLiveData<String>()
    val errorText = MutableLiveData<String>()
    val approverNameText = MutableLiveData<String>()
    val deadlineText = MutableLiveData<String>()
    val reminderText = MutableLiveData<String>()
    val expiryText = MutableLiveData<String>()
    val toastText = MutableLiveData<String?>()
    val showToastMessage = MutableLiveData<String?>()
    val workflowTitle = MutableLiveData<String>()
    val workflowMessage = MutableLiveData<String>()
    val actionLabel = MutableLiveData<String>()
    val notifyText = MutableLiveData<String>()
    val titleText = MutableLiveData<String>()
    val sendText = MutableLiveData<String?>()
    val resendText = MutableLiveData<String?>()
    val markText = MutableLiveData<String?>()
    val recallText = MutableLiveData<String?>()
    val extendText = MutableLiveData<String?>()
    val renewText = MutableLiveData<String?>()
    val noteText = MutableLiveData<String?>()
    val deleteText = MutableLiveData<String?>()
    val signButtonText = MutableLiveData<String?>()
    val secondaryText = MutableLiveData<String?>()
    val signLabel = MutableLiveData<String?>()
    val primaryActionVisible = MutableLiveData<String>()
    val draftText = MutableLiveData<String>()
    val roleLabel = MutableLiveData<String>()
    val approvertext = MutableLiveData<String?>()


    val contractsLive = MutableLiveData<List<Contract>>()
    val stageApiNameLive = MutableLiveData<String>()
    val amendmentTypeLive = MutableLiveData<Int>()
    val renewableFlag = MutableLiveData<Boolean>()
    val resetFlag = MutableLiveData<Boolean>()
    val signedFlag = MutableLiveData<Boolean>()
    val signaturePending = MutableLiveData<Boolean>()
    val usersLive = MutableLiveData<List<User>>()
    val actionList = arrayListOf<String>()

    val stagesFlow = MutableStateFlow<List<EmailUser>>(emptyList())
    val stages: StateFlow<List<EmailUser>> = stagesFlow
    val attachmentsFlow = MutableStateFlow<List<EmailUser>>(emptyList())
    val signerCountFlow = MutableStateFlow<Int?>(null)
    val draftFlag = MutableLiveData<Boolean>()
    /** Shows the summary's basic-detail action button; its click raises approverFlag. */
    val negotiationFlag = MutableLiveData<Boolean>()
    val approverFlag = MutableLiveData<Boolean>()
    val completeFlag = MutableLiveData<Boolean>()

    /**
     * Publishes the current stage; the detail screen lays out its action buttons from it.
     */
    fun updateActionButtons() {
        stageApiNameLive.value = stageApiName
        // The user's approve/reject actions and the approval text stand only while the amendment waits on approval.
        if (!ContractStatuses.isApprovalPending(stageApiName)) { loadingVisible.value = false; refreshingVisible.value = false }
        actionLabel.value = ownerStageAction()
    }

    /**
     * The owner's next step for the amendment's stage, shown on the detail's action button: complete the
     * draft, submit it for approval, recall it from approval, or resubmit it after a rejection or recall.
     * Empty (the button hides) for other stages and for users without the owner role.
     */
    private fun ownerStageAction(): String = if (!ContractStatuses.hasContractOwnerRole(userRoles)) "" else when (stageApiName) {
        "draft" -> AppResources.getString(R.string.draft_complete)
        "draft-complete", "renewal-draft", "extension-draft" -> AppResources.getString(R.string.submit_for_approval_action)
        "approval-pending" -> AppResources.getFormattedString(R.string.recall_button, true)
        "approval-rejected", "approval-recalled" -> AppResources.getString(R.string.resubmit_action)
        "negotiation-pending" -> AppResources.getString(R.string.mark_as_negotiated_action)
        // Recalling the signing asks for a message first (ApprovalInfoCoroutine raises cancelVisible for this label).
        "sign-pending" -> AppResources.getFormattedString(R.string.status_cancel, true)
        else -> ""
    }

    /** The confirm sheet's retry after a time-out (ConfirmDialogFragment2's fifth label): the detail reloads. */
    val recallFlag = MutableLiveData<Boolean>()
    /** The submit-for-approval sheet (ErrorScreenFragment) and the resubmit sheet (ActionSheet) show while true. */
    val submitSheetVisible = MutableLiveData<Boolean>()
    val resubmitSheetVisible = MutableLiveData<Boolean>()
    /** The mark-as-negotiated sheet (NotifySettingsFragment) shows while true. */
    val notifySheetVisible = MutableLiveData<Boolean>()

    /**
     * Marks the amendment as negotiated (NRCMAN) with the body {"notify", "message"}: the notify sheet's choice and
     * message, or notify false when the last negotiation cycle brought no comments or changes (NegotiatorCycleLoader).
     */
    fun setNotifyEnabled(payload: JsonObject) {
        viewModelScope.launch { submitApprovalRequest(AppResources.getString(R.string.mark_as_negotiated_action), payload, true) }
    }
    /** The termination details panel opens while true (the actions menu of a terminated contract). */
    val terminationVisible = MutableLiveData<Boolean>()

    /** The resubmit sheet's confirm: submits the rejected or recalled amendment for approval again. */
    fun resubmitIfPending() {
        resubmitSheetVisible.value = false
        // The approval message's OK (ApprovalMessageDialog): the draft completion it held back goes ahead.
        if (lastWorkflowAction == "SKIP NEGOTIATION FROM DRAFT COMPLETED") {
            lastWorkflowAction = null
            stepFlag.value = false
            completeDraftContract()
            return
        }
        viewModelScope.launch { SubmitApprovalAction2(actionClicked.value.orEmpty(), false) }
    }

    /**
     * Submit and resubmit first ask whether the contract type has an approval workflow (ApprovalInfoFetcher): without one it
     * raises renewVisible and the no-workflow sheet (ReportDialog) opens; otherwise (a workflow, or a failed check that toasted) [sheet] opens.
     */
    private fun showSheetIfWorkflow(label: String, sheet: MutableLiveData<Boolean>) {
        renewVisible.value = false
        viewModelScope.launch {
            ApprovalInfoFetcher(this@ContractViewModel2, contractId, amendmentId, label).fetch()
            if (renewVisible.value != true) sheet.value = true
        }
    }

    /**
     * Loads what depends on the amendment: the signed-in user's roles on it and the states its
     * stage can move to.
     */
    fun refreshContractData(contractId: String, amendmentId: String = this.amendmentId, showLoader: Boolean = true) {
        viewModelScope.launch { fetchCurrentUserRoles(contractId, amendmentId) }
        viewModelScope.launch { ContractStatesFetcher(this@ContractViewModel2, contractId, amendmentId).fetch() }
    }

    fun loadContractAmendments(contractId: String, amendmentId: String) {
        loadContractDetails(contractId, amendmentId, false)
    }

    /** Runs the negotiation-cycle reload again for the same contract and amendment. */
    fun onRetryNegotiatorCall(contractId: String, amendmentId: String) {
        retryScreenState = null
        this.contractId = contractId
        this.amendmentId = amendmentId
        viewModelScope.launch { ReloadOnConnectCoroutine(this@ContractViewModel2).run() }
    }

    /** Loads the contract with its amendments again after the amendment was reopened. */
    fun fetchAllAmendments(contractId: String) {
        loadContractDetails(contractId, amendmentId, true)
    }

    /** Downloads the contract document as PDF. */
    fun downloadContract() {
        val url = UiUtils.getDownloadUrl(contractId, "contractdocument")
        viewModelScope.launch { fileDownloadManager.startDownload(iamManager, url, "pdf", contractName ?: "", true) }
    }

    /** Downloads the contract document as a Word file, titled with its latest cycle's appendix (ContractDocumentExportTask). */
    fun downloadAttachment() {
        viewModelScope.launch { ContractDocumentExportTask(this@ContractViewModel2).export() }
    }

    /** The format the termination details download in (the termination panel's ShowTerminationDetailLambda). */
    val downloadTicket = MutableLiveData("pdf")

    /** Loads the contract type's approval workflows; their hierarchy is shown when one is set. */
    fun loadApprovalWorkflow() {
        viewModelScope.launch { FetchApprovalWorkflowLambda(this@ContractViewModel2, contractId).invoke() }
    }

    /** Downloads the letter the contract was terminated with, under the letter's own name and extension. */
    fun downloadTerminationLetter() {
        val url = UiUtils.getDownloadUrl(contractId, "terminationletter")
        val letter = contractLive.value?.termination?.fileDetail
        viewModelScope.launch { fileDownloadManager.startDownload(iamManager, url, letter?.extension ?: "pdf", letter?.name ?: contractName ?: "", true) }
    }

    suspend fun submitAndRefresh(contractId: String) {
        StageStatusFetchAction(contractId)
    }

    suspend fun reloadAfterAction(contractId: String, amendmentId: String) {
        ApprovalFetchAction(contractId, amendmentId)
    }

    fun completeDraftContract() {
        busyFlag.value = true
        viewModelScope.launch { DraftCompleteContinuation(this@ContractViewModel2).invoke() }
    }

    /** Completes the draft (DraftCompleteContinuation), as the submit's approval-info check does when no workflow is set. */
    fun completeDraft() = completeDraftContract()

    /**
     * The action moved the amendment to a new stage: shows it and lays out the buttons for it.
     */
    fun onSubmitForApprovalSuccess(data: SubmitForApprovalResponse) {
        approverNameText.value = data.action[0].stage.name
        stageApiName = data.action[0].stage.apiName
        stageNameText.value = data.action[0].stage.name
        updateActionButtons()
        // Then the detail shows what the server now holds (a resubmit makes the user's approval pending again), as reject and recall do.
        reloadContractDetails(contractId, amendmentId)
    }

    fun showAmendmentNetworkError(error: ApiResponse.NetworkError) {
        showNetworkError(error)
        loadState.value = false
    }

    /**
     * Loads the contract with its latest amendment; reloadOptionalData also reloads the data
     * that hangs off the amendment (roles, states, approvals).
     */
    fun loadContractDetails(contractId: String, amendmentId: String, reloadOptionalData: Boolean) {
        this.contractId = contractId
        this.amendmentId = amendmentId
        loaderVisible.value = true
        viewModelScope.launch {
            LoadContractAmendmentLambda(this@ContractViewModel2, contractId, reloadOptionalData).invoke()
        }
    }

    /**
     * Reloads the contract after an action changed its stage.
     */
    fun reloadContractDetails(contractId: String, amendmentId: String) {
        loadContractDetails(contractId, amendmentId, true)
    }

    /**
     * Shows the loaded contract: its name, counterparty and the stage of its latest amendment.
     */
    fun updateContractDetails(response: ContractBasicDetails) {
        val contract = response.contracts[0]
        val amendment = contract.amendments[0]
        contractLive.value = contract
        contractName = contract.name
        titleLiveData.value = contract.name
        ownerNameLive.value = contract.owner.displayName
        activeFlag = contract.isActive
        counterpartyApiName = contract.counterParty.organizationApiName
        amendmentType = amendment.type
        stageApiName = amendment.stage.apiName
        stageNameText.value = amendment.stage.name
        loaderVisible.value = false
        updateActionButtons()
        // In negotiation the latest cycle is loaded too: a reviewed cycle whose summary was not shown yet raises signVisible.
        if (amendment.stage.apiName.startsWith("negotiation"))
            viewModelScope.launch { NegotiatorCycleLoader(this@ContractViewModel2, contractId, amendment.id, false).load() }
    }

    /**
     * The sign editor was closed or its request saved: reloads the contract so the signature
     * tab and buttons show the request's state.
     */
    fun fetchSignatureOptions() {
        reloadContractDetails(contractId, amendmentId)
    }

    /**
     * Sends the amendment for signature (SettingsSyncTask): the created request's id lands in
     * requestId and resendFlag2 rises for the screen to open the sign editor on it.
     */
    fun sendForSignature() {
        viewModelScope.launch { SettingsSyncTask(this@ContractViewModel2).run() }
    }

    fun updateSignaturePending(renewal: Boolean) {
        signaturePending.value = renewal
    }

    /**
     * Shows an API failure as a toast, or as the full error screen while nothing is loaded yet.
     */
    fun showApiError(error: ApiResponse.Error) {
        if (contractsLive.value == null) {
            errorScreen.value = error.error
        } else {
            showToast(error.error.errorDetails?.errorMessage + " " + error.error.errorDetails?.errorHint)
        }
    }

    fun showNetworkError(error: ApiResponse.NetworkError) {
        if (contractsLive.value == null) {
            errorScreen.value = ErrorScreenDataHolder(
                true,
                errorDetails = ErrorDetails(errorMessage = AppResources.getString(R.string.no_internet_title))
            )
        } else {
            showToast(AppResources.getString(R.string.no_internet_title))
        }
    }

    /**
     * Shows message as a long toast.
     */
    fun showToast(message: String) {
        ErrorViewModel.showToast(message)
    }


    private suspend fun SubmitApprovalAction2(complete: String, bottomSheet: Boolean) {
        // The first matching suffix wins, so the entity-label check takes precedence over the
        // final-approver check. Any other value falls through to requestToken.
        val result = when {
            complete.endsWith(
                AppResources.getFormattedString(
                    R.string.amendmentApprovalFlowEntityLabel,
                    true
                )
            ) -> apiRepo.fetchByEmail(contractId, amendmentId)

            complete.endsWith(
                AppResources.getFormattedString(
                    R.string.amendmentDetailsFlowFinalApprover,
                    true
                )
            ) -> apiRepo.requestDataPair(contractId, amendmentId)

            else -> apiRepo.requestToken(contractId, amendmentId)
        }
        handleSubmitResponse(complete, bottomSheet, result, fromSpecialFlow = true)
    }

    /**
     * This path always calls one endpoint; complete and bottomSheet only choose which loader gets
     * cleared.
     */
    private suspend fun SubmitStatusLoader(complete: String, bottomSheet: Boolean) {
        val result = apiRepo.fetchPaged(contractId, amendmentId)
        handleSubmitResponse(complete, bottomSheet, result, fromSpecialFlow = false)
    }

    /**
     * Every outcome clears exactly one loader, picked by the same suffix rules as the dispatch.
     * The bottomSheet flag counts only when neither suffix matches. The success flag ends false on
     * both failure paths and true on success.
     */
    private suspend fun handleSubmitResponse(complete: String, bottomSheet: Boolean, result: ApiResponse<SubmitForApprovalResponse>, fromSpecialFlow: Boolean) {
        when (result) {
            is ApiResponse.Error -> {
                ErrorViewModel.showToast(result.error.errorDetails?.errorMessage + " " + result.error.errorDetails?.errorHint)
                // The detail screen explains the code in its confirm sheet (ContractDetailStatusHandler), as for a failed send for signature.
                titleText.value = result.error.errorDetails?.errorCode
                negotiateVisible.value = true

                when {
                    complete.endsWith(
                        AppResources.getFormattedString(
                            R.string.amendmentApprovalFlowEntityLabel,
                            true
                        )
                    ) -> submitFlag.value = false

                    complete.endsWith(
                        AppResources.getFormattedString(
                            R.string.amendmentDetailsFlowFinalApprover,
                            true
                        )
                    ) -> showHideLoader.value = false

                    // Reached only when neither suffix matched.
                    bottomSheet -> showHideFullScreenLoader.value = false
                    else -> showHideLoader.value = false
                }
                isSubmitForApprovalSuccess.value = false
            }

            is ApiResponse.NetworkError -> {
                ErrorViewModel.showToast(app.resources.AppResources.getString(R.string.noInternetConnection))

                when {
                    complete.endsWith(
                        AppResources.getFormattedString(
                            R.string.amendmentApprovalFlowEntityLabel,
                            true
                        )
                    ) -> submitFlag.value = false

                    complete.endsWith(
                        AppResources.getFormattedString(
                            R.string.amendmentDetailsFlowFinalApprover,
                            true
                        )
                    ) -> showHideLoader.value = false

                    bottomSheet -> showHideFullScreenLoader.value = false
                    else -> showHideLoader.value = false
                }
                isSubmitForApprovalSuccess.value = false
            }

            is ApiResponse.Success -> {
                onSubmitForApprovalSuccess(data = result.data)
                // The special flow reports success before resetting its loaders, the plain flow after
                if (fromSpecialFlow) isSubmitForApprovalSuccess.value = true

                when {
                    complete.endsWith(
                        AppResources.getFormattedString(
                            R.string.amendmentApprovalFlowEntityLabel,
                            true
                        )
                    ) -> submitFlag.value = false

                    complete.endsWith(
                        AppResources.getFormattedString(
                            R.string.amendmentDetailsFlowFinalApprover,
                            true
                        )
                    ) -> showHideLoader.value = false

                    bottomSheet -> showHideFullScreenLoader.value = false
                    else -> showHideLoader.value = false
                }
                if (!fromSpecialFlow) isSubmitForApprovalSuccess.value = true
            }
        }
    }

    private fun fetchContractDataAndRoles(contractId: String, orgId: String) {
        // Roles load in their own coroutine, so refreshContractData starts without waiting for
        // them and their finishing order is not fixed.
        viewModelScope.launch { fetchCurrentUserRoles(contractId, orgId) }
        refreshContractData(contractId)
    }

    private suspend fun EnableFlagAction(contractId: String, amendmentId: String) {
        loadContractDetails(contractId, amendmentId, true)
    }


    internal suspend fun ApprovalFetchAction(contractId: String, amendmentId: String) {
        when (val result = apiRepo.fetchApiResponseByIds(contractId, amendmentId)) {
            is ApiResponse.Error -> {
                val details = result.error.errorDetails
                // A null apiResponse means no data is on screen yet, so the failure takes the full
                // error screen. Once data exists, only a toast is shown and the loaded data stays.
                // Null errorDetails leaves errorScreenData null.
                if (apiResponse.value == null) {
                    errorScreenData.value = details?.let {
                        ErrorScreenDataHolder(
                            showScreen = true, errorDetails = ErrorDetails(
                                errorMessage = it.errorMessage,
                                errorHint = it.errorHint,
                                errorImage = it.errorImage
                            )
                        )
                    }
                    loadState.value = false
                } else {
                    showToastMessage.value = details?.errorMessage
                    loadState.value = false
                }
            }

            is ApiResponse.NetworkError -> showAmendmentNetworkError(result)
            is ApiResponse.Success -> {
                // The updater gets result.data directly, so it doesn't depend on the apiResponse
                // assignment below.
                viewModelScope.launch { ApprovalStateUpdater(this@ContractViewModel2, result.data).update() }
                (apiResponse as MutableLiveData<Any>).value = result.data
                // apiResponse was set on the previous line, so these reads see result.data.
                pendingApprovalCount = apiResponse?.value?.cycles?.firstOrNull()?.contractworkflow?.type
                // Approver text is kept only while the stage is approval pending, and a missing
                // count shows as an empty string. Otherwise it is cleared to null.
                if (ContractStatuses.isApprovalPending(stageApiName))
                    approvertext.value = apiResponse?.value?.getApprovalCounts() ?: ""
                else approvertext.value = null
                loadState.value = false
            }
        }
    }

    private suspend fun StageStatusFetchAction(statusId: String) {
        when (val result = apiRepo.fetchContractStageStatus(statusId, amendmentId)) {
            is ApiResponse.Error -> showApiError(result)
            is ApiResponse.Success -> {
                result.data
                reloadContractDetails(statusId, amendmentId)
            }

            is ApiResponse.NetworkError -> showNetworkError(result)
        }
    }
    /** The recall sheet (recallVisible) and the cancel sheet (cancelVisible) show while true; ApprovalInfoCoroutine raises them by the clicked label. */
    val recallVisible = MutableLiveData<Boolean>()
    val cancelVisible = MutableLiveData<Boolean>()
    /** A recall, reject or resubmit waits on the approval info; the action is then posted through handleActionResult. */
    var pendingRecall: Boolean? = null
    var pendingReject: Boolean? = null
    var pendingResubmit: Boolean? = null

    /**
     * Posts the action the label names: "Recall Approval" (the recall sheet) recalls the amendment from
     * approval, with the sheet's message through ApprovalSubmitRequestHandler; the recall button's label,
     * replayed by ApprovalInfoCoroutine under a workflow, without one through ApprovalSubmitHandler. The
     * replayed recall of a signing asks for its message first (cancelVisible, MessageFragment).
     * Which other labels post which action is not in the tree.
     */
    fun handleActionResult(label: String, body: JsonObject?, showCancel: Boolean) {
        if (label == AppResources.getFormattedString(R.string.status_cancel, true)) { pendingRecall = false; cancelVisible.value = true; return }
        if (label != "Recall Approval" && label != AppResources.getFormattedString(R.string.recall_button, true)) return
        pendingRecall = false
        recallVisible.value = false
        if (body != null) {
            refreshBusy.value = true
            viewModelScope.launch { ApprovalSubmitRequestHandler(this@ContractViewModel2, body).invoke() }
        } else {
            busyFlag.value = true
            viewModelScope.launch { ApprovalSubmitHandler(this@ContractViewModel2).invoke() }
        }
    }

    // The mark-as-negotiated/executed actions below (submitApprovalRequest...) clear one of these per request.
    private val _isNegotiatedSelected = MutableLiveData<Boolean>()
    val setSubmitClicked = MutableLiveData<Boolean>()
    val setUseCustomData = MutableLiveData<Boolean>()
    val setSaveClicked = MutableLiveData<Boolean>()

 /**
  * Picks one of three endpoints by comparing saveTitle with localized button text, then handles
  * the result. The same comparison later decides which flag is touched, so every caller must pass
  * the exact formatted string for the request it means.
  */
 suspend fun submitApprovalRequest(
        saveTitle: String,
        saveRequestData: JsonObject,
        isButtonClick:Boolean
    ) {
        val repoResponse = when {
            // The match is exact against the formatted resource, so a title with other casing,
            // spacing or locale falls through to the else branch and sends saveRequestData.
            saveTitle == AppResources.getFormattedString(R.string.form_submit, true) -> {
                apiRepo.fetchSettings(contractId, amendmentId)
            }

            saveTitle == AppResources.getFormattedString(R.string.mark_as_used, true) -> {
                apiRepo.requestWithParamsAlt(
                    contractId = contractId,
                    amendmentId = amendmentId
                )
            }

            else -> {
                // saveRequestData is sent only on this path. The two titled paths ignore it.
                apiRepo.fetchAuthDataWithRequest(
                    saveRequestData, contractId = contractId, amendmentId = amendmentId
                )
            }
        }

        when (repoResponse) {

            is ApiResponse.Error -> {
                // Every outcome touches exactly one of three flags, chosen the same way as the
                // request: form_submit, then mark_as_used, then isButtonClick for any other title.
                _isNegotiatedSelected.setValue(false)
                // If errorDetails is null, each template part renders as the text null, so the
                // toast still appears.
                ErrorViewModel.showToast("${repoResponse.error.errorDetails?.errorMessage} ${repoResponse.error.errorDetails?.errorHint}")
                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    // For a title that matches neither resource, isButtonClick decides between the
                    // save flag and the custom-data flag. That keeps button-driven and non-button
                    // saves apart.
                    if(isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }
            }
            is ApiResponse.NetworkError -> {
                _isNegotiatedSelected.setValue(false)
                ErrorViewModel.showToast(AppResources.getString(R.string.sync_failed_message))

                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    if(isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }


            }

            is ApiResponse.Success -> {
                // The cast throws ClassCastException if data is any other type. Every endpoint
                // chosen above must therefore answer with a SubmitForApprovalResponse on success.
                onSubmitForApprovalSuccess(repoResponse.data as SubmitForApprovalResponse)
                // The success handler runs before the selection is set, so it sees the value from
                // before this request.
                _isNegotiatedSelected.setValue(true)
                /**
                 * Based on the success response, it also reset the key value to false
                 */
                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    if(isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }
            }
        }
    }

     /**
      * Queries the same endpoint as getApprovalStatus, but for every title. saveTitle only chooses
      * which flag to reset, not which request is made.
      */
     suspend fun fetchApprovedStatus(
        saveTitle: String,
        isButtonClick: Boolean
    ) {

        when (val repoResponse = apiRepo.fetchPaged(
            contractId, amendmentId
        )) {

            is ApiResponse.Error -> {
                // Here the toast is shown before the selection is cleared. In
                // submitApprovalRequest the order is the other way round.
                ErrorViewModel.showToast("${repoResponse.error.errorDetails?.errorMessage} ${repoResponse.error.errorDetails?.errorHint}")
                _isNegotiatedSelected.setValue(false)
                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    if (isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }
            }

            is ApiResponse.NetworkError -> {
                ErrorViewModel.showToast(AppResources.getString(R.string.sync_failed_message))
                _isNegotiatedSelected.setValue(false)
                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    if (isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }


            }

            is ApiResponse.Success -> {
                // The status response is read as the same type as a submit response, so a
                // different shape fails the cast rather than reaching the handler.
                onSubmitForApprovalSuccess(
                    repoResponse.data as SubmitForApprovalResponse
                )
                _isNegotiatedSelected.setValue(true)
                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    if (isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }
            }
        }
    }

     /**
      * Rejection also dispatches on saveTitle, using the same two resources. Any other title goes
      * to the third endpoint.
      */
     suspend fun rejectApprovalRequest(saveTitle: String, isButtonClick: Boolean) {

        val repoResponse = if (saveTitle == AppResources.getFormattedString(
                R.string.form_submit, true
            )
        ) apiRepo.rejectSubmittedApproval(
            contractId = contractId, amendmentId = amendmentId
        )
        else if (saveTitle == AppResources.getFormattedString(
                R.string.mark_as_used, true
            )
        ) apiRepo.fetchByAuth(
            contractId = contractId, amendmentId = amendmentId
        )
        else {
            apiRepo.fetchAccountByCode(
                contractId = contractId, amendmentId = amendmentId
            )
        }

        when (repoResponse) {


            is ApiResponse.Error -> {
                ErrorViewModel.showToast("${repoResponse.error.errorDetails?.errorMessage} ${repoResponse.error.errorDetails?.errorHint}")
                _isNegotiatedSelected.setValue(false)
                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    if (isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }
            }
            is ApiResponse.NetworkError -> {
                ErrorViewModel.showToast(AppResources.getString(R.string.sync_failed_message))
                _isNegotiatedSelected.setValue(false)
                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    if (isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }


            }

            is ApiResponse.Success -> {

                onSubmitForApprovalSuccess(repoResponse.data as SubmitForApprovalResponse)
                // A successful rejection leaves the selection off, unlike the success paths of the
                // other three calls, which turn it on.
                _isNegotiatedSelected.setValue(false)
                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    if (isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }
            }
        }
    }

    /**
     * The request is independent of saveTitle and isButtonClick. Both only steer the flag handling
     * after the response.
     */
    suspend fun getApprovalStatus(saveTitle: String, isButtonClick:Boolean) {

        val repoResponse = apiRepo.fetchPaged(
            contractId,
            amendmentId
        )

        when (repoResponse) {

            is ApiResponse.Error -> {
                ErrorViewModel.showToast("${repoResponse.error.errorDetails?.errorMessage} ${repoResponse.error.errorDetails?.errorHint}")

                _isNegotiatedSelected.setValue(false)
                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    if(isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }
            }

            is ApiResponse.NetworkError -> {
                ErrorViewModel.showToast(AppResources.getString(R.string.sync_failed_message))
                _isNegotiatedSelected.setValue(false)
                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    if(isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }

            }

            is ApiResponse.Success -> {

                // Runs the same success handler as submission, so a status check on its own can
                // move the screen into the submitted state.
                onSubmitForApprovalSuccess(repoResponse.data as SubmitForApprovalResponse)

                _isNegotiatedSelected.setValue(true)
                if (saveTitle == AppResources.getFormattedString(R.string.form_submit, true)) {
                    setSubmitClicked.setValue(false)
                } else if (saveTitle == AppResources.getFormattedString(
                        R.string.mark_as_used, true
                    )
                ) {
                    setUseCustomData.setValue(false)
                } else {
                    if(isButtonClick) setSaveClicked.setValue(false)
                    else setUseCustomData.setValue(false)
                }
            }
        }

    }

    /** The contract's amendments (the amendments list screen, amendments/ContractFragment), as the contract loads. */
    val amendmentsState: kotlinx.coroutines.flow.StateFlow<List<com.zoho.contract.model.contractdetail.Amendment>> by lazy {
        contractLive.asFlow().map { it.amendments }
            .stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.Eagerly, contractLive.value?.amendments.orEmpty())
    }

    /**
     * The missing-signers prompt (SignerDialogListener): rises with the server's message naming who is
     * missing when a send for signature is refused for want of signers (ResultCallback).
     */
    val missingSigners = MutableLiveData<Pair<Boolean, String>>()

    /** The prompt handed off to the signers screen (AddSignersRunnable): its flag falls. */
    fun clearDialogFlags() {
        missingSigners.value = Pair(false, "")
    }

    /** The users the delegation sheet offers (DelegateSelectionBottomSheet): those DelegationUsersLoader writes to usersLive. */
    val usersAlias: MutableLiveData<List<User>> get() = usersLive

    /** Raised by the delegate alert's OK (ContractCheckDialogListener): the detail opens the delegation sheet. */
    @JvmField val signatureEnabled = MutableLiveData<Boolean>()

    /** Set back to true as the delegation sheet goes. */
    val signingFlag = MutableLiveData<Boolean>()

    /** Delegates the user's pending approval to the user picked in the delegation sheet, with its message; the detail then reloads. */
    fun sendNotification(userId: String, message: String) {
        val user = JsonObject().apply { addProperty("id", userId); addProperty("message", message) }
        val payload = JsonObject().apply { add("users", com.google.gson.JsonArray().apply { add(user) }) }
        viewModelScope.launch {
            when (val response = apiRepo.delegateApproval(contractId, amendmentId, payload)) {
                is ApiResponse.Success -> refreshContractData(contractId, amendmentId)
                is ApiResponse.Error -> toastText.value = response.error.APIErrorMessage
                is ApiResponse.NetworkError -> toastText.value = AppResources.getString(2131952878)
            }
        }
    }
}
