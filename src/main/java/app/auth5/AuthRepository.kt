/*
 * Turns each contract, amendment, filter and action call on ContractApi into an ApiResponse by
 * handing a request lambda to the private execute helper. execute checks connectivity before it
 * runs the lambda. It turns a successful body into Success. It turns the offline case, an empty
 * body, an HTTP error or a thrown exception into an Error whose ErrorScreenDataHolder carries the
 * showErrorScreen flag. The only state touched beyond the call's own result is the shared
 * AuthState.invalidAuthCode flag, which a 400 reply with one exact message sets to true. A few
 * methods reuse another public method instead of calling execute, and negotiationCycle pages over
 * a cycle list after it is fetched; no field besides apiService exists, so no call order is
 * required.
 */
package app.auth5

import app.api.ErrorMapper
import app.remote.ContractApi
import app.resources.AppResources
import auth.session2.AuthState
import com.google.gson.JsonObject
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.errorhandler.ApiResult
import com.zoho.common.model.CounterPartyListModel
import com.zoho.common.model.ObligationCategoryList
import com.zoho.common.model.activeuser.ActiveUserModelResponse
import com.zoho.common.model.counterpartycontaactdetails.CounterpartyContactResponse
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contract.contractactivity.model.delegationuserlist.DelegationUserListResponse
import com.zoho.contract.fragment.contractdetail.sendLetter.model.EmailResponse
import com.zoho.contract.model.AllContractList
import com.zoho.contract.model.actionbuttondata.approvalinfodata.ApprovalInfoResponse
import com.zoho.contract.model.actionbuttondata.completeddraftresponse.DraftCpompletedAPIResponse
import com.zoho.contract.model.actionbuttondata.draftcomplete.DraftCompleteResponse
import com.zoho.contract.model.actionbuttondata.submitforapproval.SubmitForApprovalResponse
import com.zoho.contract.model.agreementhistory.AgreementHistoryResponse
import com.zoho.contract.model.amendmentcontract.checkamendmentcontract.AmendmentContractResponse
import com.zoho.contract.model.approvalcycledata.ApprovalResponse
import com.zoho.contract.model.collaboratorsdata.Collaborators
import com.zoho.contract.model.contractStatus.ContractStageStatusResponse
import com.zoho.contract.model.contractactivity.ContractActivityResponse
import com.zoho.contract.model.contractapprovalworkflowdata.ContractApprovalResponse
import com.zoho.contract.model.contractcurrentuser.ContractCurrentUserData
import com.zoho.contract.model.contractdetail.ContractBasicDetails
import com.zoho.contract.model.contractstatedata.ContractStateResponse
import com.zoho.contract.model.counterpartytype.CounterPartyTypeResponse
import com.zoho.contract.model.filter.contractrequester.RequesterNameResponse
import com.zoho.contract.model.filter.contracttypesdata.ContractTypesFilterResponse
import com.zoho.contract.model.filter.ownedbydata.FilterOwnedByResponse
import com.zoho.contract.model.filter.requesterdepartment.FilterRequesterDepartmentResponse
import com.zoho.contract.model.filteractivityuser.FilterActivityUsersResponse
import com.zoho.contract.model.negotiatondata.NegotiationResponse
import com.zoho.contract.model.negotiatorcycleresponse.NegotiationCycle
import com.zoho.contract.model.negotiatorcycleresponse.NegotiatorCycleResponse
import com.zoho.contract.model.obligationdata.ObligationDataResponse
import com.zoho.contract.model.obligationstatusupdate.ObligationStatusUpdateResponse
import com.zoho.contract.model.renewalresponsedata.RenewalResponse
import com.zoho.contract.model.revisiondata.RevisionResponse
import com.zoho.contract.model.sendreminder.ReminderResponse
import com.zoho.contract.model.sendreminder.SendReminderData
import com.zoho.contract.model.signactivitycycle.SignActicityCycleResponse
import com.zoho.contract.model.signatureuserlistdata.SignatureUserListResponse
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * Repository of the contract detail hub over [ContractApi]. Every public call wraps one request in
 * an ApiResponse: no connection and a successful reply with no body give the default error, any
 * thrown exception gives the exception error, and an HTTP error is mapped by ErrorMapper.
 */
class AuthRepository(private val apiService: ContractApi) {

    // Shown when there is no connection or a successful response carries no body.
    private fun defaultErrorDetails(): ErrorDetails =
        ErrorDetails(
            null,
            null,
            AppResources.getString(2131952879),
            2131231104,
            AppResources.getString(2131952880)
        )

    // Shown when the request throws.
    private fun exceptionErrorDetails(): ErrorDetails =
        ErrorDetails(
            null,
            null,
            AppResources.getString(2131953301),
            2131231104,
            AppResources.getString(2131953443)
        )

    /**
     * Runs one request. The connectivity check comes first, so no request is made while offline;
     * showErrorScreen goes into the ErrorScreenDataHolder of every failure.
     */
    private suspend fun <T : Any> execute(
        showErrorScreen: Boolean = true,
        request: suspend () -> Response<T>
    ): ApiResponse<T> {
        // The whole decision sits inside one try, so an exception from the connectivity check, the
        // request, body conversion or ErrorMapper lands in the catch below and becomes the
        // exception error rather than escaping to the caller.
        val result: ApiResult<T> = try {
            // Connectivity is tested before the lambda runs, so a request that is never sent does
            // not throw and takes no time.
            if (AppResources.isNetworkAvailable().not()) {
                // The offline case and the empty-body case share defaultErrorDetails, so the
                // resulting ErrorDetails alone do not tell them apart.
                ApiResult.Error(defaultErrorDetails())
            } else {
                // Because the lambda returns a Retrofit Response rather than a bare body, an HTTP
                // error status comes back as an unsuccessful response instead of an exception; I/O
                // failures and conversion failures still throw and reach the catch.
                val call = request()
                // isSuccessful covers codes 200 to 299; a success whose body is null, such as a
                // 204, falls to the default error on the next line instead of producing a Success
                // with no data.
                if (call.isSuccessful) {
                    call.body()?.let { ApiResult.Success(it) }
                        ?: ApiResult.Error(defaultErrorDetails())
                } else {
                    // ErrorMapper builds the details from the status code and the raw error body;
                    // its errorMessage is used twice, once for the auth check below and once as
                    // the message in the ErrorScreenDataHolder.
                    val errorDetails = ErrorMapper.buildErrorDetails(call.code(), call.errorBody())
                    // Only a 400 whose message is exactly "INVALID AUTH CODE" raises the shared
                    // auth flag; the caller still gets the error.
                    if (call.code() == 400 && errorDetails.errorMessage == "INVALID AUTH CODE") {
                        // The comparison is exact and case-sensitive, and the code must also be
                        // 400. For example, a 400 with "INVALID AUTH CODE" sets the flag, while a
                        // 401 with the same text or a 400 with "invalid auth code" leaves it
                        // alone. This file only ever sets it to true and never clears it.
                        AuthState.invalidAuthCode.value = true
                    }
                    // The auth branch does not return early, so whether or not the flag was set,
                    // the mapped details still become the caller's Error.
                    ApiResult.Error(errorDetails)
                }
            }
        } catch (e: CancellationException) {
            // CancellationException is a subclass of Exception, so this catch must come before the
            // general one. Without the rethrow, a cancelled coroutine would receive an exception
            // error result instead of stopping.
            throw e
        } catch (e: Exception) {
            // Any other exception, for example an IOException, a JSON conversion failure or the
            // IllegalArgumentException from a requireNotNull inside a request lambda, maps to
            // exceptionErrorDetails, and the original exception is dropped.
            ApiResult.Error(exceptionErrorDetails())
        }

        // The error's message is copied into the holder next to the full details, and
        // showErrorScreen is passed through unchanged. For example, fetchWithoutErrorScreen yields
        // a holder with false, and every other method yields true.
        return when (result) {
            is ApiResult.Success -> ApiResponse.Success(result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    showErrorScreen,
                    result.error.errorMessage,
                    result.error
                )
            )

            is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)
        }
    }

    // ---- contract lists (the eight list endpoints take the same filters) ----

    suspend fun sendRequest(
        searchtext: String?, status: String?, type: String?, counterparty: String?,
        renewable: String?, requesterName: String?, requesterDepartment: String?, owner: String?,
        effectiveFromDateOption: Int?, effectiveFromStartDate: String?, effectiveFromEndDate: String?,
        effectiveFroSpecificDate: String?, modifiedOnDateOption: Int?, modifiedOnStartDate: String?,
        modifiedOnEndDate: String?, modifiedOnSpecificDate: String?, createdOnDateOption: Int?,
        createdOnStartDate: String?, createdOnEndDate: String?, createdOnSpecificDate: String?
    ): ApiResponse<AllContractList> = execute {
        // All twenty filters are passed by position, and most share the type String?, so swapping
        // two of them still compiles; the order here has to match the parameter order of each
        // ContractApi list method. Nulls are passed through unchanged, and no filter is checked or
        // combined here.
        apiService.getContracts(
            searchtext, status, type, counterparty, renewable, requesterName, requesterDepartment,
            owner, effectiveFromDateOption, effectiveFromStartDate, effectiveFromEndDate,
            effectiveFroSpecificDate, modifiedOnDateOption, modifiedOnStartDate, modifiedOnEndDate,
            modifiedOnSpecificDate, createdOnDateOption, createdOnStartDate, createdOnEndDate,
            createdOnSpecificDate
        )
    }

    /**
     * Sends the same twenty filters, in the same order as sendRequest, to
     * getMyInProgressContracts.
     */
    suspend fun sendRequestForResult(
        searchtext: String?, status: String?, type: String?, counterparty: String?,
        renewable: String?, requesterName: String?, requesterDepartment: String?, owner: String?,
        effectiveFromDateOption: Int?, effectiveFromStartDate: String?, effectiveFromEndDate: String?,
        effectiveFroSpecificDate: String?, modifiedOnDateOption: Int?, modifiedOnStartDate: String?,
        modifiedOnEndDate: String?, modifiedOnSpecificDate: String?, createdOnDateOption: Int?,
        createdOnStartDate: String?, createdOnEndDate: String?, createdOnSpecificDate: String?
    ): ApiResponse<AllContractList> = execute {
        // Each date filter is a triple: an Int? option and three strings for the start, end and
        // specific date. The strings go out as given, with no parsing or range check here.
        apiService.getMyInProgressContracts(
            searchtext, status, type, counterparty, renewable, requesterName, requesterDepartment,
            owner, effectiveFromDateOption, effectiveFromStartDate, effectiveFromEndDate,
            effectiveFroSpecificDate, modifiedOnDateOption, modifiedOnStartDate, modifiedOnEndDate,
            modifiedOnSpecificDate, createdOnDateOption, createdOnStartDate, createdOnEndDate,
            createdOnSpecificDate
        )
    }

    /**
     * Sends the shared filter list to getMyActiveContracts; the result type is the same
     * AllContractList as every other list method.
     */
    suspend fun sendActiveContractsRequest(
        searchtext: String?, status: String?, type: String?, counterparty: String?,
        renewable: String?, requesterName: String?, requesterDepartment: String?, owner: String?,
        effectiveFromDateOption: Int?, effectiveFromStartDate: String?, effectiveFromEndDate: String?,
        effectiveFroSpecificDate: String?, modifiedOnDateOption: Int?, modifiedOnStartDate: String?,
        modifiedOnEndDate: String?, modifiedOnSpecificDate: String?, createdOnDateOption: Int?,
        createdOnStartDate: String?, createdOnEndDate: String?, createdOnSpecificDate: String?
    ): ApiResponse<AllContractList> = execute {
        // The effectiveFroSpecificDate parameter name is kept as it stands; only its position
        // decides where it goes.
        apiService.getMyActiveContracts(
            searchtext, status, type, counterparty, renewable, requesterName, requesterDepartment,
            owner, effectiveFromDateOption, effectiveFromStartDate, effectiveFromEndDate,
            effectiveFroSpecificDate, modifiedOnDateOption, modifiedOnStartDate, modifiedOnEndDate,
            modifiedOnSpecificDate, createdOnDateOption, createdOnStartDate, createdOnEndDate,
            createdOnSpecificDate
        )
    }

    /**
     * Makes exactly one call to getObligationContracts through execute, so a failure is returned
     * after the first attempt, with no repeat in this method.
     */
    suspend fun sendRequestWithRetry(
        searchtext: String?, status: String?, type: String?, counterparty: String?,
        renewable: String?, requesterName: String?, requesterDepartment: String?, owner: String?,
        effectiveFromDateOption: Int?, effectiveFromStartDate: String?, effectiveFromEndDate: String?,
        effectiveFroSpecificDate: String?, modifiedOnDateOption: Int?, modifiedOnStartDate: String?,
        modifiedOnEndDate: String?, modifiedOnSpecificDate: String?, createdOnDateOption: Int?,
        createdOnStartDate: String?, createdOnEndDate: String?, createdOnSpecificDate: String?
    ): ApiResponse<AllContractList> = execute {
        // Filter values go to getObligationContracts in the same order as the other seven list
        // requests.
        apiService.getObligationContracts(
            searchtext, status, type, counterparty, renewable, requesterName, requesterDepartment,
            owner, effectiveFromDateOption, effectiveFromStartDate, effectiveFromEndDate,
            effectiveFroSpecificDate, modifiedOnDateOption, modifiedOnStartDate, modifiedOnEndDate,
            modifiedOnSpecificDate, createdOnDateOption, createdOnStartDate, createdOnEndDate,
            createdOnSpecificDate
        )
    }

    /**
     * Sends the shared filters to getSharedContracts; the call runs once and suspends until the
     * reply or failure.
     */
    suspend fun sendRequestAsync(
        searchtext: String?, status: String?, type: String?, counterparty: String?,
        renewable: String?, requesterName: String?, requesterDepartment: String?, owner: String?,
        effectiveFromDateOption: Int?, effectiveFromStartDate: String?, effectiveFromEndDate: String?,
        effectiveFroSpecificDate: String?, modifiedOnDateOption: Int?, modifiedOnStartDate: String?,
        modifiedOnEndDate: String?, modifiedOnSpecificDate: String?, createdOnDateOption: Int?,
        createdOnStartDate: String?, createdOnEndDate: String?, createdOnSpecificDate: String?
    ): ApiResponse<AllContractList> = execute {
        // Passes the filters unchanged to getSharedContracts, in the same positional order as the
        // other list methods.
        apiService.getSharedContracts(
            searchtext, status, type, counterparty, renewable, requesterName, requesterDepartment,
            owner, effectiveFromDateOption, effectiveFromStartDate, effectiveFromEndDate,
            effectiveFroSpecificDate, modifiedOnDateOption, modifiedOnStartDate, modifiedOnEndDate,
            modifiedOnSpecificDate, createdOnDateOption, createdOnStartDate, createdOnEndDate,
            createdOnSpecificDate
        )
    }

    /**
     * Sends the shared filters to getActiveContracts, a different endpoint from
     * sendActiveContractsRequest's getMyActiveContracts.
     */
    suspend fun fetchActiveContracts(
        searchtext: String?, status: String?, type: String?, counterparty: String?,
        renewable: String?, requesterName: String?, requesterDepartment: String?, owner: String?,
        effectiveFromDateOption: Int?, effectiveFromStartDate: String?, effectiveFromEndDate: String?,
        effectiveFroSpecificDate: String?, modifiedOnDateOption: Int?, modifiedOnStartDate: String?,
        modifiedOnEndDate: String?, modifiedOnSpecificDate: String?, createdOnDateOption: Int?,
        createdOnStartDate: String?, createdOnEndDate: String?, createdOnSpecificDate: String?
    ): ApiResponse<AllContractList> = execute {
        // Positional order matches the other list calls; a reordering in one method would silently
        // send dates under the wrong filter.
        apiService.getActiveContracts(
            searchtext, status, type, counterparty, renewable, requesterName, requesterDepartment,
            owner, effectiveFromDateOption, effectiveFromStartDate, effectiveFromEndDate,
            effectiveFroSpecificDate, modifiedOnDateOption, modifiedOnStartDate, modifiedOnEndDate,
            modifiedOnSpecificDate, createdOnDateOption, createdOnStartDate, createdOnEndDate,
            createdOnSpecificDate
        )
    }

    /**
     * Despite taking only filters, this sends them to getInProgressContracts and returns a list;
     * nothing is created.
     */
    suspend fun createRecord(
        searchtext: String?, status: String?, type: String?, counterparty: String?,
        renewable: String?, requesterName: String?, requesterDepartment: String?, owner: String?,
        effectiveFromDateOption: Int?, effectiveFromStartDate: String?, effectiveFromEndDate: String?,
        effectiveFroSpecificDate: String?, modifiedOnDateOption: Int?, modifiedOnStartDate: String?,
        modifiedOnEndDate: String?, modifiedOnSpecificDate: String?, createdOnDateOption: Int?,
        createdOnStartDate: String?, createdOnEndDate: String?, createdOnSpecificDate: String?
    ): ApiResponse<AllContractList> = execute {
        // Passes the filters in the shared positional order to getInProgressContracts.
        apiService.getInProgressContracts(
            searchtext, status, type, counterparty, renewable, requesterName, requesterDepartment,
            owner, effectiveFromDateOption, effectiveFromStartDate, effectiveFromEndDate,
            effectiveFroSpecificDate, modifiedOnDateOption, modifiedOnStartDate, modifiedOnEndDate,
            modifiedOnSpecificDate, createdOnDateOption, createdOnStartDate, createdOnEndDate,
            createdOnSpecificDate
        )
    }

    /**
     * Sends the shared filters to getAllContracts and returns the list; no record is changed by
     * this call.
     */
    suspend fun updateRecord(
        searchtext: String?, status: String?, type: String?, counterparty: String?,
        renewable: String?, requesterName: String?, requesterDepartment: String?, owner: String?,
        effectiveFromDateOption: Int?, effectiveFromStartDate: String?, effectiveFromEndDate: String?,
        effectiveFroSpecificDate: String?, modifiedOnDateOption: Int?, modifiedOnStartDate: String?,
        modifiedOnEndDate: String?, modifiedOnSpecificDate: String?, createdOnDateOption: Int?,
        createdOnStartDate: String?, createdOnEndDate: String?, createdOnSpecificDate: String?
    ): ApiResponse<AllContractList> = execute {
        // Passes the filters unchanged to getAllContracts, in the shared positional order.
        apiService.getAllContracts(
            searchtext, status, type, counterparty, renewable, requesterName, requesterDepartment,
            owner, effectiveFromDateOption, effectiveFromStartDate, effectiveFromEndDate,
            effectiveFroSpecificDate, modifiedOnDateOption, modifiedOnStartDate, modifiedOnEndDate,
            modifiedOnSpecificDate, createdOnDateOption, createdOnStartDate, createdOnEndDate,
            createdOnSpecificDate
        )
    }

    // ---- filter lists ----

    suspend fun fetchNonMemberData(): ApiResponse<ContractTypesFilterResponse> =
        execute { apiService.getContractTypes() }

    /**
     * Member-side contract types; the response type is the same as fetchNonMemberData's, so the
     * caller chooses which list it needs.
     */
    suspend fun fetchDefault2(): ApiResponse<ContractTypesFilterResponse> =
        execute { apiService.getMemberContractTypes() }

    /**
     * The full counterparty list for the filter sheet, with no parameters.
     */
    suspend fun fetchDefaultCredentials(): ApiResponse<CounterPartyListModel> =
        execute { apiService.getCounterparties() }

    /**
     * Member-side counterparty list; same CounterPartyListModel type as fetchDefaultCredentials.
     */
    suspend fun fetchDefault3(): ApiResponse<CounterPartyListModel> =
        execute { apiService.getMemberCounterparties() }

    /**
     * Loads organisation users for the owned-by filter; role, null or not, goes to getOrgUsers as
     * given, and no token is touched here.
     */
    suspend fun refreshToken(role: String?): ApiResponse<FilterOwnedByResponse> =
        execute { apiService.getOrgUsers(role) }

    /**
     * The no-argument overload of fetchAccount returns departments; the other two overloads differ
     * only by their id parameters.
     */
    suspend fun fetchAccount(): ApiResponse<FilterRequesterDepartmentResponse> =
        execute { apiService.getDepartments() }

    /**
     * Requester names for the filter sheet.
     */
    suspend fun fetchProfile(): ApiResponse<RequesterNameResponse> =
        execute { apiService.getRequesters() }

    /**
     * Obligation categories, a filter list with no parameters.
     */
    suspend fun fetchDefault(): ApiResponse<ObligationCategoryList> =
        execute { apiService.getObligationCategories() }

    /**
     * Active users of the organisation, fetched with no parameters.
     */
    suspend fun fetchAuthData(): ApiResponse<ActiveUserModelResponse> =
        execute { apiService.getActiveUsers() }

    // ---- contract ----

    suspend fun exchangeAuthCode(contractId: String): ApiResponse<ContractBasicDetails> =
        execute { apiService.getContractDetails(contractId) }


    /**
     * Kotlin picks among the three fetchAccount overloads by argument count. No argument gives
     * departments, one contract id gives amendments here, and a contract and amendment id give
     * negotiators.
     */
    suspend fun fetchAccount(contractId: String): ApiResponse<AmendmentContractResponse> =
        execute { apiService.getContractAmendments(contractId) }

    /**
     * Agreement history of one contract.
     */
    suspend fun loadAuthorized(contractId: String): ApiResponse<AgreementHistoryResponse> =
        execute { apiService.getAgreements(contractId) }

    /**
     * Activity log of a contract with optional filters. loggedIn is an Int? option, and the three
     * date strings go out unparsed.
     */
    suspend fun submitRequest(
        contractId: String,
        activityType: String?,
        activityPerformed: String?,
        loggedIn: Int?,
        specificDate: String?,
        startDate: String?,
        dueDate: String?
    ): ApiResponse<ContractActivityResponse> = execute {
        // Arguments go to getContractActivity in the same order the method declares them.
        apiService.getContractActivity(
            contractId, activityType, activityPerformed, loggedIn, specificDate, startDate, dueDate
        )
    }

    // A missing id ends as the exception error, like any request that cannot be made.
    suspend fun fetchAuthDataByToken(contractId: String?): ApiResponse<FilterActivityUsersResponse> =
        execute { apiService.getActivityUsers(requireNotNull(contractId)) }

    /**
     * Obligations of one contract with optional filters; dueOn is declared first here but is not
     * sent first.
     */
    suspend fun fetchObligations(
        dueOn: Int?,
        contractId: String,
        status: String?,
        category: String?,
        priority: String?,
        taskType: String?,
        owner: String?,
        specificDate: String?,
        startDate: String?,
        dueDate: String?
    ): ApiResponse<ObligationDataResponse> = execute {
        // dueOn is reordered into seventh position, after owner and before the three date strings.
        // A new filter must be added to both lists in the right slot.
        apiService.getContractObligations(
            contractId, status, category, priority, taskType, owner, dueOn, specificDate,
            startDate, dueDate
        )
    }

    /**
     * One obligation, selected by its API name, returned in the same ObligationDataResponse type
     * as the list call.
     */
    suspend fun getObligations(
        contractId: String,
        obligationApiName: String
    ): ApiResponse<ObligationDataResponse> =
        execute { apiService.getObligationDetails(contractId, obligationApiName) }

    /**
     * The JSON payload is declared first but passed last; contractName and obligationName lead the
     * updateObligationStatus call.
     */
    suspend fun fetchProfileFor(
        payload: JsonObject,
        contractName: String,
        obligationName: String
    ): ApiResponse<ObligationStatusUpdateResponse> =
        execute { apiService.updateObligationStatus(contractName, obligationName, payload) }

    /**
     * Contact users of a counterparty, looked up by the counterparty's name rather than an id.
     */
    suspend fun fetchReminderStatus(counterPartyName: String): ApiResponse<CounterpartyContactResponse> =
        execute { apiService.getCounterpartyUsers(counterPartyName) }

    /**
     * The type of a counterparty, looked up by name.
     */
    suspend fun fetchReminder(counterPartyName: String): ApiResponse<CounterPartyTypeResponse> =
        execute { apiService.getCounterpartyType(counterPartyName) }

    /**
     * Renewals of a contract; the same RenewalResponse type is used for extensions in fetchResult.
     */
    suspend fun fetchByKey(contractId: String): ApiResponse<RenewalResponse> =
        execute { apiService.getRenewals(contractId) }

    /**
     * Extensions of a contract, sent to getContractExtensions but parsed as RenewalResponse.
     */
    suspend fun fetchResult(contractId: String): ApiResponse<RenewalResponse> =
        execute { apiService.getContractExtensions(contractId) }

    /**
     * Contract-level approval workflows; fetchApiResponseByIds asks for the amendment-level ones.
     */
    suspend fun fetchApiResponse(contractId: String): ApiResponse<ContractApprovalResponse> =
        execute { apiService.getApprovalWorkflows(contractId) }

    /**
     * Users the pending approval can be delegated to, as DelegationUserListResponse;
     * delegateApproval returns the same type.
     */
    suspend fun requestData(contractId: String): ApiResponse<DelegationUserListResponse> =
        execute { apiService.getDelegationApprovers(contractId) }

    // ---- amendment ----

    suspend fun fetchCredentials2(
        contractId: String,
        amendmentId: String
    ): ApiResponse<ContractCurrentUserData> =
        execute { apiService.getCurrentUser(contractId, amendmentId) }

    /**
     * Contract states for one amendment; both ids are required and non-null.
     */
    suspend fun fetchCredentials(
        contractId: String,
        amendmentId: String
    ): ApiResponse<ContractStateResponse> =
        execute { apiService.getContractStates(contractId, amendmentId) }

    /**
     * Stage status of an amendment.
     */
    suspend fun fetchContractStageStatus(
        contractId: String,
        amendmentId: String
    ): ApiResponse<ContractStageStatusResponse> =
        execute { apiService.getAmendmentStatus(contractId, amendmentId) }

    /**
     * Returns every negotiation cycle at once; negotiationCycle and requestAuthCode reuse this
     * call. negotiationCycle slices the list in memory after the fetch. For example, with 12
     * cycles, index 10 and pageSize 5 give cycles 10 and 11, and index 15 gives an empty list. A
     * negative index or pageSize throws from drop or take outside execute, so that exception
     * reaches the caller.
     */
    suspend fun fetchByToken(
        contractId: String,
        amendmentId: String
    ): ApiResponse<NegotiatorCycleResponse> =
        execute { apiService.getNegotiationCycles(contractId, amendmentId) }

    /**
     * The cycles of the amendment from index on, at most pageSize of them.
     */
    suspend fun negotiationCycle(
        contractId: String,
        amendmentId: String?,
        index: Int,
        pageSize: Int
    ): ApiResponse<List<NegotiationCycle>> =
        when (val response = fetchByToken(contractId, amendmentId ?: "")) {
            is ApiResponse.Success ->
                ApiResponse.Success(response.data.negotiationCycles.drop(index).take(pageSize))

            is ApiResponse.Error -> response
            is ApiResponse.NetworkError -> response
        }

    /**
     * The two-id overload of fetchAccount returns the amendment's negotiators.
     */
    suspend fun fetchAccount(
        contractId: String,
        amendmentId: String
    ): ApiResponse<NegotiationResponse> =
        execute { apiService.getNegotiators(contractId, amendmentId) }

    /**
     * Delegates to fetchByToken, so it makes one request and returns the same full cycle list with
     * no paging.
     */
    suspend fun requestAuthCode(
        contractId: String,
        amendmentId: String
    ): ApiResponse<NegotiatorCycleResponse> = fetchByToken(contractId, amendmentId)

    /**
     * Sends the same getNegotiators request as the two-id fetchAccount and returns the same type.
     */
    suspend fun fetchAuthDataForPair(
        contractId: String,
        amendmentId: String
    ): ApiResponse<NegotiationResponse> =
        execute { apiService.getNegotiators(contractId, amendmentId) }

    /**
     * Revision history of an amendment; dateoption selects how the three date strings are used,
     * and the strings are sent unparsed.
     */
    suspend fun requestWithDetails(
        contractId: String,
        amendmentId: String,
        status: String?,
        dateoption: Int?,
        specificdate: String?,
        startdate: String?,
        enddate: String?
    ): ApiResponse<RevisionResponse> = execute {
        // Arguments go to getRevisions in their declared order.
        apiService.getRevisions(
            contractId, amendmentId, status, dateoption, specificdate, startdate, enddate
        )
    }

    /**
     * Approval workflows of one amendment, in ApprovalResponse rather than the contract-level
     * ContractApprovalResponse.
     */
    suspend fun fetchApiResponseByIds(
        contractId: String,
        amendmentId: String
    ): ApiResponse<ApprovalResponse> =
        execute { apiService.getAmendmentApprovalWorkflows(contractId, amendmentId) }

    /**
     * Comment information of an amendment, parsed as DraftCompleteResponse.
     */
    suspend fun fetchSession(
        contractId: String,
        amendmentId: String
    ): ApiResponse<DraftCompleteResponse> =
        execute { apiService.getAmendmentCommentsInfo(contractId, amendmentId) }

    /**
     * Document information keyed by an entity id and a module name instead of a contract and
     * amendment pair.
     */
    suspend fun requestWithParams(
        entityId: String,
        moduleName: String
    ): ApiResponse<DraftCompleteResponse> =
        execute { apiService.getAmendmentDocInfo(entityId, moduleName) }

    /**
     * Approval information of an amendment; getApprovalInfo simply calls this.
     */
    suspend fun requestRefreshToken(
        contractId: String,
        amendmentId: String
    ): ApiResponse<ApprovalInfoResponse> =
        execute { apiService.getAmendmentApprovalInfo(contractId, amendmentId) }

    /**
     * Delegates to requestRefreshToken, so it makes a single request and gives the same result.
     */
    suspend fun getApprovalInfo(
        contractId: String,
        amendmentId: String
    ): ApiResponse<ApprovalInfoResponse> = requestRefreshToken(contractId, amendmentId)

    /**
     * Signing activity cycles of an amendment.
     */
    suspend fun requestPairWithResult(
        contractId: String,
        amendmentId: String
    ): ApiResponse<SignActicityCycleResponse> =
        execute { apiService.getSignActivities(contractId, amendmentId) }

    /**
     * Both ids are checked inside the request lambda, contractId first. If either is null, no
     * request is sent and execute returns the exception error.
     */
    suspend fun authenticate(
        contractId: String?,
        amendmentId: String?
    ): ApiResponse<Collaborators> =
        execute { apiService.getCollaborators(requireNotNull(contractId), requireNotNull(amendmentId)) }

    /**
     * Users on the signer list of an amendment.
     */
    suspend fun requestWithCodes(
        contractId: String,
        amendmentId: String
    ): ApiResponse<SignatureUserListResponse> =
        execute { apiService.getSignersUserList(contractId, amendmentId) }


    // The signers' reminder (the send-reminder list's Signature send, ApiResultHandlerLambda).
    suspend fun fetchResultPair(
        contractId: String,
        amendmentId: String
    ): ApiResponse<ReminderResponse> =
        execute { apiService.sendSignReminder(contractId, amendmentId) }

    // ---- workflow and negotiation changes ----

    suspend fun fetchSessionForUser(
        contractId: String,
        amendmentId: String
    ): ApiResponse<DraftCompleteResponse> =
        execute { apiService.removeAmendmentWorkflow(contractId, amendmentId) }

    /**
     * Calls addWorkflow for the amendment and returns the server's DraftCompleteResponse.
     */
    suspend fun refreshTokenForUser(
        contractId: String,
        amendmentId: String
    ): ApiResponse<DraftCompleteResponse> =
        execute { apiService.addWorkflow(contractId, amendmentId) }

    /**
     * Skips the negotiation step of an amendment through skipAmendmentNegotiation.
     */
    suspend fun requestSession(
        contractId: String,
        amendmentId: String
    ): ApiResponse<DraftCompleteResponse> =
        execute { apiService.skipAmendmentNegotiation(contractId, amendmentId) }

    /**
     * Opens the amendment's negotiation again; the server sets the new cycle to status.
     */
    suspend fun openNegotiationForEdit(
        contractId: String,
        amendmentId: String,
        status: String
    ): ApiResponse<DraftCompleteResponse> =
        execute { apiService.addNegotiation(contractId, amendmentId) }

    // ---- reminders and letters ----

    suspend fun sendReminderLink(
        payload: JsonObject,
        contractName: String,
        amendmentId: String
    ): ApiResponse<ReminderResponse> =
        execute { apiService.sendAmendmentReminder(payload, contractName, amendmentId) }

    /**
     * All three values are nullable here and checked in order: reminderData, contractName, then
     * amendmentId. The first null throws inside the lambda, so nothing is sent and the result is
     * the exception error.
     */
    suspend fun sendReminder(
        reminderData: SendReminderData?,
        contractName: String?,
        amendmentId: String?
    ): ApiResponse<ReminderResponse> = execute {
        // The reminder data object is passed as the request's first argument, ahead of the names.
        apiService.sendApprovalReminder(
            requireNotNull(reminderData), requireNotNull(contractName), requireNotNull(amendmentId)
        )
    }


    /**
     * letterType and the JSON payload go unchanged to sendAmendmentLetterEmail, after the two ids.
     */
    suspend fun fetchCredentialsWithParams(
        contractId: String,
        amendmentId: String,
        letterType: String,
        payload: JsonObject
    ): ApiResponse<EmailResponse> =
        execute { apiService.sendAmendmentLetterEmail(contractId, amendmentId, letterType, payload) }

    // ---- amendment actions (POST .../actions/<code>) ----

    // Submit for approval, by amendment type: extension, renewal, original.
    suspend fun refreshSession(amendmentId: String, clientId: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionEdsfa(amendmentId, clientId) }

    /**
     * The amendment id goes first and token second, as the two arguments of
     * performAmendmentActionRdsfa.
     */
    suspend fun exchangeAuthCodeForUser(amendmentId: String, token: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionRdsfa(amendmentId, token) }

    /**
     * contractId and additionalData go unchanged into the two positions of
     * performAmendmentActionOriginalDcsfa.
     */
    suspend fun verifyCode(contractId: String, additionalData: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionOriginalDcsfa(contractId, additionalData) }

    /**
     * Calls performAmendmentActionOriginalDcsfa with the contract and amendment ids in that order.
     */
    suspend fun requestSessionResponse(contractId: String, amendmentId: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionOriginalDcsfa(contractId, amendmentId) }

    /**
     * Sends the same performAmendmentActionOriginalDcsfa request, with the same arguments, as
     * requestSessionResponse.
     */
    suspend fun requestUserToken(contractId: String, amendmentId: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionOriginalDcsfa(contractId, amendmentId) }

    /**
     * Calls performAmendmentActionArcsfa with the contract id and then the amendment id.
     */
    suspend fun requestTokenResponse(contractId: String, amendmentId: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionArcsfa(contractId, amendmentId) }

    // Submit again after a rejection or a recall.
    suspend fun requestAccountResponse(contractId: String, amendmentId: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionOriginalArrsfa(contractId, amendmentId) }

    /**
     * The renewal form of Arrsfa, called with the contract id and then the amendment id.
     */
    suspend fun fetchByEmail(contractId: String, amendmentId: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionRenewalArrsfa(contractId, amendmentId) }

    /**
     * Sends the same performAmendmentActionOriginalArrsfa request as requestAccountResponse.
     */
    suspend fun requestDataPair(contractId: String, amendmentId: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionOriginalArrsfa(contractId, amendmentId) }

    /**
     * Sends the same performAmendmentActionArcsfa request as requestTokenResponse.
     */
    suspend fun requestToken(contractId: String, amendmentId: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionArcsfa(contractId, amendmentId) }

    /**
     * Calls performAmendmentActionRenewalArrsfaAlt, a separate API method from fetchByEmail's
     * RenewalArrsfa.
     */
    suspend fun requestResponse(contractId: String, amendmentId: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionRenewalArrsfaAlt(contractId, amendmentId) }

    // Reject with a message (the reject sheet).
    suspend fun fetchApiResponseWithRequestAndIds(
        message: JsonObject,
        contractId: String,
        amendmentId: String
    ): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionApar(contractId, amendmentId, message) }

    // Recall from signing with a message and the notify choice (ReviewRequestHandler, the contract use cases' recallSignatureUseCase).
    suspend fun fetchApiResponseWithRequest(
        message: JsonObject,
        contractId: String,
        amendmentId: String
    ): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionSprcs(contractId, amendmentId, message) }

    // Recall from approval.
    suspend fun fetchWithCode(contractId: String, amendmentId: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionAprca(contractId, amendmentId) }

    /**
     * Calls performAmendmentActionAprcaAlt with no message body, unlike
     * requestAccessTokenWithContext.
     */
    suspend fun fetchWithAuth(contractId: String, amendmentId: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionAprcaAlt(contractId, amendmentId) }

    /**
     * The message object is declared first but passed last, after both ids.
     */
    suspend fun requestAccessTokenWithContext(
        message: JsonObject,
        contractId: String,
        amendmentId: String
    ): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionAprcaWithMessage(contractId, amendmentId, message) }

    // Mark as negotiated.
    suspend fun fetchSettings(contractId: String, amendmentId: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionAamar(contractId, amendmentId) }

    /**
     * Calls performAmendmentActionArcmar with the contract and amendment ids.
     */
    suspend fun requestWithParamsAlt(contractId: String, amendmentId: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionArcmar(contractId, amendmentId) }

    /**
     * Calls performAmendmentActionRdmar with the contract and amendment ids.
     */
    suspend fun fetchPaged(contractId: String, amendmentId: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionRdmar(contractId, amendmentId) }

    /**
     * The notify JSON is declared first and sent last as the body of performAmendmentActionNrcman.
     */
    suspend fun fetchAuthDataWithRequest(
        notify: JsonObject,
        contractId: String,
        amendmentId: String
    ): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionNrcman(contractId, amendmentId, notify) }

    /**
     * Sends the same performAmendmentActionNrcman request, with the same argument order, as
     * fetchAuthDataWithRequest.
     */
    suspend fun fetchWithRequest2(
        notify: JsonObject,
        contractId: String,
        amendmentId: String
    ): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionNrcman(contractId, amendmentId, notify) }

    // Mark as executed.
    suspend fun rejectSubmittedApproval(contractId: String, amendmentId: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionAamae(contractId, amendmentId) }

    /**
     * Calls performAmendmentActionArcmae with the contract and amendment ids.
     */
    suspend fun fetchByAuth(contractId: String, amendmentId: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionArcmae(contractId, amendmentId) }

    /**
     * Calls performAmendmentActionEdmae with the contract and amendment ids.
     */
    suspend fun fetchAccountByCode(contractId: String, amendmentId: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionEdmae(contractId, amendmentId) }

    // Back to draft (edit again).
    suspend fun fetchByCode(contractId: String, amendmentId: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionAree(contractId, amendmentId) }

    /**
     * Calls performAmendmentActionArer; the name aside, the result is an ordinary
     * SubmitForApprovalResponse.
     */
    suspend fun updateContractStatus(contractId: String, amendmentId: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionArer(contractId, amendmentId) }

    /**
     * The only method in this class that passes showErrorScreen = false, so its error holder tells
     * the caller not to open the error screen. The error itself is still returned.
     */
    suspend fun fetchWithoutErrorScreen(contractId: String, amendmentId: String): ApiResponse<SubmitForApprovalResponse> =
        execute(showErrorScreen = false) { apiService.performAmendmentActionArcee(contractId, amendmentId) }

    /**
     * Uses the default showErrorScreen of true.
     */
    suspend fun fetchWithErrorScreen(contractId: String, amendmentId: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionArcer(contractId, amendmentId) }

    // Draft complete.
    suspend fun completeDraft(contractId: String, amendmentId: String): ApiResponse<DraftCpompletedAPIResponse> =
        execute { apiService.performAmendmentActionOriginalDdc(contractId, amendmentId) }

    /**
     * Calls performAmendmentActionArdc with recordID in the first position and the amendment id
     * second.
     */
    suspend fun fetchDraftType(recordID: String, amendmentId: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionArdc(recordID, amendmentId) }

    /**
     * The amendment id and the email address go unchanged, in that order, to
     * performAmendmentActionArcdc.
     */
    suspend fun fetchCredentialsForUser(amendmentId: String, emailAddress: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionArcdc(amendmentId, emailAddress) }

    // Signing.
    suspend fun requestAccessToken(contractId: String, amendmentId: String): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionSfss(contractId, amendmentId) }

    // Approve with a message (the approve sheet).
    suspend fun fetchWithRequest(
        amendmentId: String,
        requestBody: JsonObject,
        amendmentType: String
    ): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentActionApaa(amendmentId, amendmentType, requestBody) }

    /**
     * The caller supplies endPoint, and it is forwarded to performAmendmentAction as the third
     * argument with no check here, so it selects which action is sent.
     */
    suspend fun fetchWithToken(
        contractId: String,
        amendmentId: String,
        endPoint: String
    ): ApiResponse<SubmitForApprovalResponse> =
        execute { apiService.performAmendmentAction(contractId, amendmentId, endPoint) }

    /** Delegates the user's pending approval (the contract detail's delegation sheet). */
    suspend fun delegateApproval(contractId: String, amendmentId: String, payload: com.google.gson.JsonObject): ApiResponse<DelegationUserListResponse> =
        execute { apiService.requestDelegatedApproverUsers(contractId, amendmentId, payload) }
}
