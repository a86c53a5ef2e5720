/*
 * Declares the Retrofit service the app uses to reach its contract back end. It covers listing and
 * filtering contracts, reading one contract's details, activity, obligations, renewals and
 * amendments, and triggering amendment actions, reminders and emails. Every path is relative, so
 * Retrofit resolves it against the base URL the client was built with. Each method is a suspend
 * function returning a Response wrapper, so an HTTP error status does not throw: the caller checks
 * isSuccessful and reads body() or errorBody(), while network failures surface as exceptions. The
 * methods hold no state and can be called in any order, but every amendment call needs both a
 * contract name and an amendment id.
 */
package app.remote

import retrofit2.Response

import com.google.gson.JsonObject

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

import com.zoho.common.model.CounterPartyListModel
import com.zoho.common.model.ObligationCategoryList
import com.zoho.common.model.activeuser.ActiveUserModelResponse
import com.zoho.common.model.counterpartycontaactdetails.CounterpartyContactResponse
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
import com.zoho.contract.contractactivity.model.delegationuserlist.DelegationUserListResponse
import com.zoho.contract.model.filter.contractrequester.RequesterNameResponse
import com.zoho.contract.model.filter.contracttypesdata.ContractTypesFilterResponse
import com.zoho.contract.model.filter.ownedbydata.FilterOwnedByResponse
import com.zoho.contract.model.filter.requesterdepartment.FilterRequesterDepartmentResponse
import com.zoho.contract.model.filteractivityuser.FilterActivityUsersResponse
import com.zoho.contract.model.negotiatondata.NegotiationResponse
import com.zoho.contract.model.negotiatorcycleresponse.NegotiatorCycleResponse
import com.zoho.contract.model.obligationdata.ObligationDataResponse
import com.zoho.contract.model.obligationstatusupdate.ObligationStatusUpdateResponse
import com.zoho.contract.model.renewalresponsedata.RenewalResponse
import com.zoho.contract.model.revisiondata.RevisionResponse
import com.zoho.contract.model.sendreminder.ReminderResponse
import com.zoho.contract.model.sendreminder.SendReminderData
import com.zoho.contract.model.signactivitycycle.SignActicityCycleResponse
import com.zoho.contract.model.signatureuserlistdata.SignatureUserListResponse

interface ContractApi {
    @GET("api/v1/sharedcontracts")
    suspend fun getSharedContracts(
        @Query("searchtext") searchtext: String?,
        @Query("status") status: String?,
        @Query("contracttype") type: String?,
        @Query("counterparty") counterparty: String?,
        @Query("renewable") renewable: String?,
        @Query("requester") requesterName: String?,
        @Query("department") requesterDepartment: String?,
        @Query("owner") owner: String?,
        @Query("effectivefrom") effectiveFromDateOption: Int?,
        @Query("startdate_effectivefrom") effectiveFromStartDate: String?,
        @Query("dueDate_effectivefrom") effectiveFromEndDate: String?,
        @Query("specificDate_effectivefrom") effectiveFroSpecificDate: String?,
        @Query("modifiedOn") modifiedOnDateOption: Int?,
        @Query("startdate_modifiedon") modifiedOnStartDate: String?,
        @Query("dueDate_modifiedon") modifiedOnEndDate: String?,
        @Query("specificDate_modifiedon") modifiedOnSpecificDate: String?,
        @Query("createdon") createdOnDateOption: Int?,
        @Query("startdate_createdon") createdOnStartDate: String?,
        @Query("dueDate_createdon") createdOnEndDate: String?,
        @Query("specificDate_createdon") createdOnSpecificDate: String?,
    ): Response<AllContractList>

    /**
     * Non-null values are URL-encoded before they join the query, so a search text containing & or
     * spaces arrives as one searchtext value rather than splitting into extra parameters. The
     * annotation strings, not the Kotlin names, go on the wire; modifiedOn is camel case while
     * createdon and effectivefrom are lower case, so keys must be copied exactly when editing.
     */
    @GET("api/v1/myactivecontracts")
    suspend fun getMyActiveContracts(
        @Query("searchtext") searchtext: String?,
        @Query("status") status: String?,
        @Query("contracttype") type: String?,
        @Query("counterparty") counterparty: String?,
        @Query("renewable") renewable: String?,
        @Query("requester") requesterName: String?,
        @Query("department") requesterDepartment: String?,
        @Query("owner") owner: String?,
        @Query("effectivefrom") effectiveFromDateOption: Int?,
        @Query("startdate_effectivefrom") effectiveFromStartDate: String?,
        @Query("dueDate_effectivefrom") effectiveFromEndDate: String?,
        @Query("specificDate_effectivefrom") effectiveFroSpecificDate: String?,
        @Query("modifiedOn") modifiedOnDateOption: Int?,
        @Query("startdate_modifiedon") modifiedOnStartDate: String?,
        @Query("dueDate_modifiedon") modifiedOnEndDate: String?,
        @Query("specificDate_modifiedon") modifiedOnSpecificDate: String?,
        @Query("createdon") createdOnDateOption: Int?,
        @Query("startdate_createdon") createdOnStartDate: String?,
        @Query("dueDate_createdon") createdOnEndDate: String?,
        @Query("specificDate_createdon") createdOnSpecificDate: String?,
    ): Response<AllContractList>

    /**
     * Each date field has a group of four keys: an Int option plus start, due and specific date
     * strings, named by a prefix and the field suffix, for example startdate_effectivefrom and
     * dueDate_effectivefrom. The Kotlin names call the dueDate_ values end dates. Nothing here
     * checks that a start precedes a due date or that a string has a given format; the strings are
     * sent as passed.
     */
    @GET("api/v1/allactivecontracts")
    suspend fun getActiveContracts(
        @Query("searchtext") searchtext: String?,
        @Query("status") status: String?,
        @Query("contracttype") type: String?,
        @Query("counterparty") counterparty: String?,
        @Query("renewable") renewable: String?,
        @Query("requester") requesterName: String?,
        @Query("department") requesterDepartment: String?,
        @Query("owner") owner: String?,
        @Query("effectivefrom") effectiveFromDateOption: Int?,
        @Query("startdate_effectivefrom") effectiveFromStartDate: String?,
        @Query("dueDate_effectivefrom") effectiveFromEndDate: String?,
        @Query("specificDate_effectivefrom") effectiveFroSpecificDate: String?,
        @Query("modifiedOn") modifiedOnDateOption: Int?,
        @Query("startdate_modifiedon") modifiedOnStartDate: String?,
        @Query("dueDate_modifiedon") modifiedOnEndDate: String?,
        @Query("specificDate_modifiedon") modifiedOnSpecificDate: String?,
        @Query("createdon") createdOnDateOption: Int?,
        @Query("startdate_createdon") createdOnStartDate: String?,
        @Query("dueDate_createdon") createdOnEndDate: String?,
        @Query("specificDate_createdon") createdOnSpecificDate: String?,
    ): Response<AllContractList>

    /**
     * The Int options are turned into text with toString, so effectiveFromDateOption = 3 becomes
     * effectivefrom=3. A null option omits only its own key; any date strings set in the same
     * group are still sent on their own.
     */
    @GET("api/v1/myinprogresscontracts")
    suspend fun getMyInProgressContracts(
        @Query("searchtext") searchtext: String?,
        @Query("status") status: String?,
        @Query("contracttype") type: String?,
        @Query("counterparty") counterparty: String?,
        @Query("renewable") renewable: String?,
        @Query("requester") requesterName: String?,
        @Query("department") requesterDepartment: String?,
        @Query("owner") owner: String?,
        @Query("effectivefrom") effectiveFromDateOption: Int?,
        @Query("startdate_effectivefrom") effectiveFromStartDate: String?,
        @Query("dueDate_effectivefrom") effectiveFromEndDate: String?,
        @Query("specificDate_effectivefrom") effectiveFroSpecificDate: String?,
        @Query("modifiedOn") modifiedOnDateOption: Int?,
        @Query("startdate_modifiedon") modifiedOnStartDate: String?,
        @Query("dueDate_modifiedon") modifiedOnEndDate: String?,
        @Query("specificDate_modifiedon") modifiedOnSpecificDate: String?,
        @Query("createdon") createdOnDateOption: Int?,
        @Query("startdate_createdon") createdOnStartDate: String?,
        @Query("dueDate_createdon") createdOnEndDate: String?,
        @Query("specificDate_createdon") createdOnSpecificDate: String?,
    ): Response<AllContractList>

    /**
     * Returns the same AllContractList model as the other seven list calls, so one parser can
     * consume any of them; only the path differs between the requests these eight methods build.
     */
    @GET("api/v1/allcontracts")
    suspend fun getAllContracts(
        @Query("searchtext") searchtext: String?,
        @Query("status") status: String?,
        @Query("contracttype") type: String?,
        @Query("counterparty") counterparty: String?,
        @Query("renewable") renewable: String?,
        @Query("requester") requesterName: String?,
        @Query("department") requesterDepartment: String?,
        @Query("owner") owner: String?,
        @Query("effectivefrom") effectiveFromDateOption: Int?,
        @Query("startdate_effectivefrom") effectiveFromStartDate: String?,
        @Query("dueDate_effectivefrom") effectiveFromEndDate: String?,
        @Query("specificDate_effectivefrom") effectiveFroSpecificDate: String?,
        @Query("modifiedOn") modifiedOnDateOption: Int?,
        @Query("startdate_modifiedon") modifiedOnStartDate: String?,
        @Query("dueDate_modifiedon") modifiedOnEndDate: String?,
        @Query("specificDate_modifiedon") modifiedOnSpecificDate: String?,
        @Query("createdon") createdOnDateOption: Int?,
        @Query("startdate_createdon") createdOnStartDate: String?,
        @Query("dueDate_createdon") createdOnEndDate: String?,
        @Query("specificDate_createdon") createdOnSpecificDate: String?,
    ): Response<AllContractList>

    /**
     * With every argument null, the request is the bare path api/v1/allinprogresscontracts with no
     * query string. Each key appears once in the parameter list, so a request never carries a
     * repeated key.
     */
    @GET("api/v1/allinprogresscontracts")
    suspend fun getInProgressContracts(
        @Query("searchtext") searchtext: String?,
        @Query("status") status: String?,
        @Query("contracttype") type: String?,
        @Query("counterparty") counterparty: String?,
        @Query("renewable") renewable: String?,
        @Query("requester") requesterName: String?,
        @Query("department") requesterDepartment: String?,
        @Query("owner") owner: String?,
        @Query("effectivefrom") effectiveFromDateOption: Int?,
        @Query("startdate_effectivefrom") effectiveFromStartDate: String?,
        @Query("dueDate_effectivefrom") effectiveFromEndDate: String?,
        @Query("specificDate_effectivefrom") effectiveFroSpecificDate: String?,
        @Query("modifiedOn") modifiedOnDateOption: Int?,
        @Query("startdate_modifiedon") modifiedOnStartDate: String?,
        @Query("dueDate_modifiedon") modifiedOnEndDate: String?,
        @Query("specificDate_modifiedon") modifiedOnSpecificDate: String?,
        @Query("createdon") createdOnDateOption: Int?,
        @Query("startdate_createdon") createdOnStartDate: String?,
        @Query("dueDate_createdon") createdOnEndDate: String?,
        @Query("specificDate_createdon") createdOnSpecificDate: String?,
    ): Response<AllContractList>

    /**
     * The path api/v1/contracts is also the prefix of the per-contract routes below, such as
     * api/v1/contracts/{contractname}; this method is the one with no further segment and decodes
     * a list model rather than one contract's details.
     */
    @GET("api/v1/contracts")
    suspend fun getContracts(
        @Query("searchtext") searchtext: String?,
        @Query("status") status: String?,
        @Query("contracttype") type: String?,
        @Query("counterparty") counterparty: String?,
        @Query("renewable") renewable: String?,
        @Query("requester") requesterName: String?,
        @Query("department") requesterDepartment: String?,
        @Query("owner") owner: String?,
        @Query("effectivefrom") effectiveFromDateOption: Int?,
        @Query("startdate_effectivefrom") effectiveFromStartDate: String?,
        @Query("dueDate_effectivefrom") effectiveFromEndDate: String?,
        @Query("specificDate_effectivefrom") effectiveFroSpecificDate: String?,
        @Query("modifiedOn") modifiedOnDateOption: Int?,
        @Query("startdate_modifiedon") modifiedOnStartDate: String?,
        @Query("dueDate_modifiedon") modifiedOnEndDate: String?,
        @Query("specificDate_modifiedon") modifiedOnSpecificDate: String?,
        @Query("createdon") createdOnDateOption: Int?,
        @Query("startdate_createdon") createdOnStartDate: String?,
        @Query("dueDate_createdon") createdOnEndDate: String?,
        @Query("specificDate_createdon") createdOnSpecificDate: String?,
    ): Response<AllContractList>

    /**
     * Takes the same contract-level filters as the other list calls even though its path names
     * obligations; the filters for individual obligations, such as category and priority, are
     * parameters of getContractObligations instead.
     */
    @GET("api/v1/obligationcontracts")
    suspend fun getObligationContracts(
        @Query("searchtext") searchtext: String?,
        @Query("status") status: String?,
        @Query("contracttype") type: String?,
        @Query("counterparty") counterparty: String?,
        @Query("renewable") renewable: String?,
        @Query("requester") requesterName: String?,
        @Query("department") requesterDepartment: String?,
        @Query("owner") owner: String?,
        @Query("effectivefrom") effectiveFromDateOption: Int?,
        @Query("startdate_effectivefrom") effectiveFromStartDate: String?,
        @Query("dueDate_effectivefrom") effectiveFromEndDate: String?,
        @Query("specificDate_effectivefrom") effectiveFroSpecificDate: String?,
        @Query("modifiedOn") modifiedOnDateOption: Int?,
        @Query("startdate_modifiedon") modifiedOnStartDate: String?,
        @Query("dueDate_modifiedon") modifiedOnEndDate: String?,
        @Query("specificDate_modifiedon") modifiedOnSpecificDate: String?,
        @Query("createdon") createdOnDateOption: Int?,
        @Query("startdate_createdon") createdOnStartDate: String?,
        @Query("dueDate_createdon") createdOnEndDate: String?,
        @Query("specificDate_createdon") createdOnSpecificDate: String?,
    ): Response<AllContractList>

    /**
     * Takes no filters and decodes ContractTypesFilterResponse, the same type as
     * getMemberContractTypes, so either result can feed code written for that model.
     */
    @GET("api/v1/contracttypes")
    suspend fun getContractTypes(): Response<ContractTypesFilterResponse>

    /**
     * Goes under the admin/ prefix and takes one optional value that Kotlin calls query but that
     * is sent as the role key. Passing null sends no role key, leaving the bare path.
     */
    @GET("api/v1/admin/orgusers")
    suspend fun getOrgUsers(@Query("role") query: String?): Response<FilterOwnedByResponse>

    /**
     * Same response type as getContractTypes, reached through the member/ path; this interface has
     * no logic that picks between the two, so the caller chooses.
     */
    @GET("api/v1/member/contracttypes")
    suspend fun getMemberContractTypes():Response<ContractTypesFilterResponse>

    /**
     * Shares CounterPartyListModel with getMemberCounterparties, which differs only by the member/
     * prefix, just as the two contract type calls above differ.
     */
    @GET("api/v1/counterparties")
    suspend fun getCounterparties(): Response<CounterPartyListModel>

    /**
     * The contract name fills the {contractname} segment. Retrofit percent-encodes it, so a slash
     * inside the name becomes %2F and stays one segment instead of changing the route. The same
     * name keys every per-contract and amendment call below.
     */
    @GET("api/v1/contracts/{contractname}")
    suspend fun getContractDetails(@Path("contractname") contractApiName: String): Response<ContractBasicDetails>

    /**
     * Lists departments with no parameters, decoded into FilterRequesterDepartmentResponse.
     */
    @GET("api/v1/departments")
    suspend fun getDepartments(): Response<FilterRequesterDepartmentResponse>

    /**
     * Parameterless like getDepartments, returning the RequesterNameResponse model.
     */
    @GET("api/v1/requesters")
    suspend fun getRequesters(): Response<RequesterNameResponse>

    /**
     * The fixed format=plainJson stays in the path string and Retrofit appends the optional
     * filters after it, so activityType = "x" with the rest null gives
     * .../activity?format=plainJson&activityType=x. loggedIn is an Int sent with toString. The
     * date keys here are specificDate, startDate and dueDate with no suffix, unlike the list
     * calls.
     */
    @GET("api/v1/contracts/{contractname}/activity?format=plainJson")
    suspend fun getContractActivity(
        @Path("contractname") contractApiName: String,
        @Query("activityType") activityType: String?,
        @Query("activityPerformed") activityPerformed: String?,
        @Query("loggedIn") loggedIn: Int?,
        @Query("specificDate") specificDate: String?,
        @Query("startDate") startDate: String?,
        @Query("dueDate") dueDate: String?,
    ): Response<ContractActivityResponse>

    /**
     * Takes only the contract name. The JSON Content-Type is declared on a GET with no body;
     * Retrofit then adds it as a plain request header.
     */
    @GET("api/v1/contracts/{contractname}/activityusers")
    @Headers("Content-Type: application/json")
    suspend fun getActivityUsers(
        @Path("contractname") contractApiName: String
    ): Response<FilterActivityUsersResponse>

    /**
     * Parameterless; returns ObligationCategoryList, a model from the common model package rather
     * than the contract package.
     */
    @GET("api/v1/obligationcategories")
    suspend fun getObligationCategories(): Response<ObligationCategoryList>

    /**
     * Nine optional filters follow the contract name, each dropped when null. dueOn is an Int sent
     * beside three camelCase date keys; for example, dueOn = 2 with startDate and dueDate set
     * appends dueOn=2&startDate=...&dueDate=... to the path, in parameter order.
     */
    @GET("api/v1/contracts/{contractname}/obligations")
    suspend fun getContractObligations(
        @Path("contractname") contractApiName: String,
        @Query("status") status: String?,
        @Query("category") category: String?,
        @Query("priority") priority: String?,
        @Query("taskType") taskType: String?,
        @Query("owner") owner: String?,
        @Query("dueOn") dueOn: Int?,
        @Query("specificDate") specificDate: String?,
        @Query("startDate") startDate: String?,
        @Query("dueDate") dueDate: String?
    ): Response<ObligationDataResponse>

    /**
     * Both names are path segments, so neither can be null, and each is percent-encoded into its
     * own segment. It decodes ObligationDataResponse, the same type as the filtered list, so code
     * that parses the list response can parse this one too.
     */
    @GET("api/v1/contracts/{contractname}/obligations/{obligationApiName}")
    suspend fun getObligationDetails(
        @Path("contractname") contractApiName: String,
        @Path("obligationApiName") obligationApiName: String
    ): Response<ObligationDataResponse>

    /**
     * The Kotlin parameter is named contractApiName yet fills the {counterPartiesName} segment, so
     * the value passed here lands in the counterparties route. Only the annotation string has to
     * match the placeholder.
     */
    @GET("api/v1/counterparties/{counterPartiesName}")
    suspend fun getCounterpartyType(
        @Path("counterPartiesName") contractApiName: String
    ): Response<CounterPartyTypeResponse>

    @GET("api/v1/counterparties/{counterPartyName}/counterpartyusers")
    suspend fun getCounterpartyUsers(
        @Path("counterPartyName") counterPartyName: String
    ): Response<CounterpartyContactResponse>


    /**
     * This PUT is the only call on this path. The payload is serialised by whatever converter is
     * registered for JsonObject.
     */
    @PUT("api/v1/actions/updatestatus/contracts/{contractName}/obligations/{obligationName}")
    suspend fun updateObligationStatus(
        @Path("contractName") contractName: String,
        @Path("obligationName") obligationName: String,
        @Body payload: JsonObject
    ): Response<ObligationStatusUpdateResponse>

    /**
     * Member-scoped twin of getCounterparties, returning the same CounterPartyListModel.
     */
    @GET("api/v1/member/counterparties")
    suspend fun getMemberCounterparties(): Response<CounterPartyListModel>

    /**
     * Returns one contract's agreement history. Like getActivityUsers, it adds a JSON Content-Type
     * header to a GET that has no body.
     */
    @GET("api/v1/contracts/{contractname}/agreements")
    @Headers("Content-Type: application/json")
    suspend fun getAgreements(@Path("contractname") contractApiName: String): Response<AgreementHistoryResponse>

    /**
     * Renewals and extensions come from separate paths but both decode into RenewalResponse, so a
     * change to that model affects both calls.
     */
    @GET("api/v1/contracts/{contractname}/renewals")
    suspend fun getRenewals(@Path("contractname") contractApiName: String): Response<RenewalResponse>

    /**
     * Also decodes RenewalResponse; only the last path segment, extensions, separates this request
     * from getRenewals.
     */
    @GET("api/v1/contracts/{contractname}/extensions")
    suspend fun getContractExtensions(@Path("contractname") contractApiName: String): Response<RenewalResponse>

    /**
     * Contract-level approval workflows, decoded as ContractApprovalResponse. The amendment-level
     * list from getAmendmentApprovalWorkflows uses a different model, ApprovalResponse.
     */
    @GET("api/v1/contracts/{contractname}/approvalworkflows")
    suspend fun getApprovalWorkflows(@Path("contractname") contractApiName: String): Response<ContractApprovalResponse>

    /**
     * Most amendment calls name their placeholders contractname and id, but this one uses
     * contractName and amendmentId. The URL built has the same shape, since only the names inside
     * the braces differ.
     */
    @GET("api/v1/contracts/{contractName}/amendments/{amendmentId}/states")
    suspend fun getContractStates(
        @Path("contractName") contractName: String,
        @Path("amendmentId") amendmentId: String
    ): Response<ContractStateResponse>

    /**
     * Like every call whose path contains amendments/{id}, both the contract name and the
     * amendment id are required, non-null path values.
     */
    @GET("api/v1/contracts/{contractname}/amendments/{id}/negotiationcycles")
    suspend fun getNegotiationCycles(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<NegotiatorCycleResponse>

    /**
     * Revision filters use all-lowercase keys (dateoption, specificdate, startdate, enddate),
     * unlike the camelCase keys of the obligation and activity calls, so each endpoint's keys must
     * be kept as written. A null dateoption with dates set still sends the dates.
     */
    @GET("api/v1/contracts/{contractname}/amendments/{id}/revisions")
    suspend fun getRevisions(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String,
        @Query("status") status: String?,
        @Query("dateoption") dateoption: Int?,
        @Query("specificdate") specificdate: String?,
        @Query("startdate") startdate: String?,
        @Query("enddate") enddate: String?
    ): Response<RevisionResponse>

    /**
     * Amendment-scoped approval workflows, decoded as ApprovalResponse instead of the
     * contract-level ContractApprovalResponse.
     */
    @GET("api/v1/contracts/{contractname}/amendments/{id}/approvalworkflows")
    suspend fun getAmendmentApprovalWorkflows(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<ApprovalResponse>

    /**
     * Decodes into DraftCompleteResponse. The same model serves docinfo, the add and remove
     * workflow calls, the summary dialog flag, and the negotiation skip and add calls, so it has
     * to fit all seven responses.
     */
    @GET("api/v1/contracts/{contractname}/amendments/{id}/commentsinfo")
    @Headers("Content-Type: application/json")
    suspend fun getAmendmentCommentsInfo(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<DraftCompleteResponse>

    /**
     * Approval info for one amendment, decoded as ApprovalInfoResponse.
     */
    @GET("api/v1/contracts/{contractname}/amendments/{id}/approvalinfo")
    suspend fun getAmendmentApprovalInfo(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<ApprovalInfoResponse>

    /**
     * Same response model as getAmendmentCommentsInfo; only the final path segment differs.
     */
    @GET("api/v1/contracts/{contractname}/amendments/{id}/docinfo")
    suspend fun getAmendmentDocInfo(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<DraftCompleteResponse>

    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/EDMAE")
    suspend fun performAmendmentActionEdmae(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<SubmitForApprovalResponse>

    /**
     * Same request shape as EDMAE except for the code in the last path segment. The code is part
     * of the annotation and cannot change at runtime; performAmendmentAction builds the same URL
     * from a string instead.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/EDSFA")
    suspend fun performAmendmentActionEdsfa(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<SubmitForApprovalResponse>

    /**
     * Takes only the two path values; the request carries nothing beyond an empty body and the
     * declared header.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/ARER")
    suspend fun performAmendmentActionArer(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<SubmitForApprovalResponse>

    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/AREE")
    suspend fun performAmendmentActionAree(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<SubmitForApprovalResponse>

    /**
     * Same shape as the preceding actions; the code AAMAR is fixed in the annotation.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/AAMAR")
    suspend fun performAmendmentActionAamar(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<SubmitForApprovalResponse>

    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/AAMAE")
    suspend fun performAmendmentActionAamae(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<SubmitForApprovalResponse>

    /**
     * This action and APAR below carry a body. Callers must supply an JsonObject argument, and it is
     * serialised by the registered converter.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/APAA")
    suspend fun performAmendmentActionApaa(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String,
        @Body message: JsonObject
    ): Response<SubmitForApprovalResponse>

    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/APAR")
    suspend fun performAmendmentActionApar(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String,
        @Body message: JsonObject
    ): Response<SubmitForApprovalResponse>

    /**
     * Unlike its neighbours, this method declares no Content-Type, so its empty POST body carries
     * no media type from this interface.
     */
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/SFSS")
    suspend fun performAmendmentActionSfss(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<SubmitForApprovalResponse>

    /**
     * Three methods target actions/APRCA. This one and performAmendmentActionAprcaAlt build
     * identical bodiless requests, and performAmendmentActionAprcaWithMessage adds a JsonObject
     * body. The server sees the same URL whichever is called.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/APRCA")
    suspend fun performAmendmentActionAprca(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<SubmitForApprovalResponse>

    /**
     * Same annotations and parameters as performAmendmentActionAprca, so the two calls send the
     * same request and are interchangeable.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/APRCA")
    suspend fun performAmendmentActionAprcaAlt(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<SubmitForApprovalResponse>

    /**
     * The only APRCA variant with a body; the JsonObject passed as message is serialized into the
     * request body.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/APRCA")
    suspend fun performAmendmentActionAprcaWithMessage(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String,
        @Body message: JsonObject
    ): Response<SubmitForApprovalResponse>

    /**
     * Bodiless JSON-typed action with the fixed code ARCEE; ARCER below has the same shape.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/ARCEE")
    suspend fun performAmendmentActionArcee(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<SubmitForApprovalResponse>

    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/ARCER")
    suspend fun performAmendmentActionArcer(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<SubmitForApprovalResponse>

    /**
     * The segment ORGINAL_DCSFA is sent verbatim from the annotation. Like SFSS, this method
     * declares no Content-Type.
     */
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/ORGINAL_DCSFA")
    suspend fun performAmendmentActionOriginalDcsfa(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<SubmitForApprovalResponse>

    /**
     * Bodiless JSON-typed action; the path values are its only inputs.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/ARDC")
    suspend fun performAmendmentActionArdc(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<SubmitForApprovalResponse>

    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/ARCSFA")
    suspend fun performAmendmentActionArcsfa(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<SubmitForApprovalResponse>

    /**
     * ARCMAE and ARCMAR below share this shape and differ only in the fixed code.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/ARCMAE")
    suspend fun performAmendmentActionArcmae(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<SubmitForApprovalResponse>

    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/ARCMAR")
    suspend fun performAmendmentActionArcmar(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<SubmitForApprovalResponse>

    // The action code is supplied by the caller as the last path segment.
    @POST("api/v1/contracts/{contractApiName}/amendments/{amendmentId}/actions/{endPoint}")
    suspend fun performAmendmentAction(
        @Path("contractApiName") contractApiName: String,
        @Path("amendmentId") amendmentId: String,
        @Path("endPoint") endPoint: String
    ): Response<SubmitForApprovalResponse>

    /**
     * Bodiless JSON-typed action with the fixed code ARCDC.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/ARCDC")
    suspend fun performAmendmentActionArcdc(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<SubmitForApprovalResponse>

    /**
     * Carries a body parameter named notify; the JsonObject passed there is serialized as the
     * request body, alongside the declared JSON Content-Type.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/NRCMAN")
    suspend fun performAmendmentActionNrcman(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String,
        @Body notify: JsonObject,
    ): Response<SubmitForApprovalResponse>

    /**
     * Bodiless JSON-typed action with the fixed code RDSFA.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/RDSFA")
    suspend fun performAmendmentActionRdsfa(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<SubmitForApprovalResponse>


    /**
     * The fixed format=0 query stays in the path string, and no other query is added. The response
     * is decoded into SignActicityCycleResponse, spelled as declared.
     */
    @GET("api/v1/contracts/{contractname}/amendments/{id}/signactivities?format=0")
    suspend fun getSignActivities(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<SignActicityCycleResponse>

    /**
     * The three contractroles lookups for collaborator, signer and negotiator share one path
     * pattern; they differ only in the role segment and their response models.
     */
    @GET("api/v1/contracts/{contractname}/amendments/{id}/contractroles/collaborator/users")
    suspend fun getCollaborators(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String,
    ): Response<Collaborators>

    /**
     * Signer role users, decoded into SignatureUserListResponse.
     */
    @GET("api/v1/contracts/{contractname}/amendments/{id}/contractroles/signer/users")
    suspend fun getSignersUserList(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String,
    ): Response<SignatureUserListResponse>

    /**
     * Negotiator role users, decoded into NegotiationResponse.
     */
    @GET("api/v1/contracts/{contractname}/amendments/{id}/contractroles/negotiator/users")
    suspend fun getNegotiators(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String,
    ): Response<NegotiationResponse>

    /**
     * Although it returns a user list, this is a POST that sends the JsonObject payloadMessage as
     * its body. It decodes the same DelegationUserListResponse as getDelegationApprovers, which
     * reaches approvers with a GET instead.
     */
    @POST("api/v1/contracts/{contractApiName}/amendments/{amendmentId}/contractroles/delegated-approver/users")
    suspend fun requestDelegatedApproverUsers(
        @Path("contractApiName") contractApiName: String,
        @Path("amendmentId") amendmentId: String,
        @Body payloadMessage: JsonObject
    ): Response<DelegationUserListResponse>


    /**
     * Bodiless JSON-typed action with the fixed code RDMAR.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/RDMAR")
    suspend fun performAmendmentActionRdmar(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<SubmitForApprovalResponse>

    /**
     * This method and performAmendmentActionRenewalArrsfaAlt declare the same HTTP method, path
     * and header, so they send identical requests.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/RENEWAL_ARRSFA")
    suspend fun performAmendmentActionRenewalArrsfa(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<SubmitForApprovalResponse>

    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/RENEWAL_ARRSFA")
    suspend fun performAmendmentActionRenewalArrsfaAlt(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<SubmitForApprovalResponse>

    /**
     * Unlike ORGINAL_DCSFA and ORGINAL_DDC, this ORGINAL_ action declares a JSON Content-Type.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/ORGINAL_ARRSFA")
    suspend fun performAmendmentActionOriginalArrsfa(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<SubmitForApprovalResponse>

    /**
     * Among the amendments/{id}/actions/ calls, it is the only one that decodes
     * DraftCpompletedAPIResponse instead of SubmitForApprovalResponse, so its result needs
     * separate handling. It also declares no Content-Type.
     */
    @POST("api/v1/contracts/{contractname}/amendments/{id}/actions/ORGINAL_DDC")
    suspend fun performAmendmentActionOriginalDdc(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<DraftCpompletedAPIResponse>

    /**
     * Returns the amendment's stage status as ContractStageStatusResponse.
     */
    @GET("api/v1/contracts/{contractname}/amendments/{id}/status")
    suspend fun getAmendmentStatus(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<ContractStageStatusResponse>

    @GET("api/v1/orgusers/contracts/{contractApiName}/approvers?invert=true")
    @Headers("Content-Type: application/json")
    suspend fun getDelegationApprovers(
        @Path(value = "contractApiName") contractApiName: String,
    ): Response<DelegationUserListResponse>

    /**
     * Returns ContractCurrentUserData for one amendment; both path values are required.
     */
    @GET("api/v1/contracts/{contractname}/amendments/{id}/currentuser")
    suspend fun getCurrentUser(
        @Path(value = "contractname") contractApiName: String,
        @Path(value = "id") amendmentId: String
    ): Response<ContractCurrentUserData>

    /**
     * Here the action verb comes before the contract, as in
     * api/v1/actions/removeworkflow/contracts/..., the reverse of the
     * amendments/{id}/actions/<code> calls. addWorkflow below is its counterpart with the same
     * shape.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v1/actions/removeworkflow/contracts/{contractname}/amendments/{id}")
    suspend fun removeAmendmentWorkflow(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<DraftCompleteResponse>


    @Headers("Content-Type: application/json")
    @POST("api/v1/actions/addworkflow/contracts/{contractname}/amendments/{id}")
    suspend fun addWorkflow(
        @Path("contractname") contractApiName: String,
        @Path("id") amendmentId: String
    ): Response<DraftCompleteResponse>

    @PUT("api/v1/contracts/{contractApiName}/amendments/{amendmentId}/summarydialogshown")
    suspend fun markSummaryDialogShown(
        @Path("contractApiName") contractApiName: String,
        @Path("amendmentId") amendmentId: String,
    ): Response<DraftCompleteResponse>

    /**
     * The JsonObject body comes first and is named contractApiName, followed by the two path
     * values, so positional callers must pass the payload before the contract name.
     */
    @POST("api/v1/actions/sendreminder/contracts/{contractName}/amendments/{amendmentId}")
    suspend fun sendAmendmentReminder(
        @Body contractApiName: JsonObject,
        @Path("contractName") contractName: String,
        @Path("amendmentId") amendmentId: String,
    ): Response<ReminderResponse>

    /**
     * The approval reminder sends SendReminderData, the general reminder above sends JsonObject, and the
     * sign reminder below sends no body. Each call expects its own payload.
     */
    @POST("api/v1/actions/sendreminder/contracts/{contractName}/amendments/{amendmentId}/approval")
    suspend fun sendApprovalReminder(
        @Body contractApiName: SendReminderData,
        @Path("contractName") contractName: String,
        @Path("amendmentId") amendmentId: String
    ): Response<ReminderResponse>

    /**
     * Bodiless POST with no declared Content-Type; only the two path values identify the
     * amendment.
     */
    @POST("api/v1/actions/sendreminder/contracts/{contractName}/amendments/{amendmentId}/sign")
    suspend fun sendSignReminder(
        @Path("contractName") contractName: String,
        @Path("amendmentId") amendmentId: String
    ): Response<ReminderResponse>

    /**
     * Parameterless GET that still declares a JSON Content-Type, which Retrofit sends as a plain
     * header.
     */
    @GET("api/v1/activeusers")
    @Headers("Content-Type: application/json")
    suspend fun getActiveUsers(): Response<ActiveUserModelResponse>

    /**
     * Pairs with addNegotiation: both use the same pattern under api/v1/actions/, send bodiless
     * POSTs with no declared Content-Type, and decode DraftCompleteResponse.
     */
    @POST("api/v1/actions/skipnegotiation/contracts/{contractApiName}/amendments/{amendmentId}")
    suspend fun skipAmendmentNegotiation(
        @Path("contractApiName") contractApiName: String,
        @Path("amendmentId") amendmentId: String
    ): Response<DraftCompleteResponse>

    @POST("api/v1/actions/addnegotiation/contracts/{contractApiName}/amendments/{amendmentId}")
    suspend fun addNegotiation(
        @Path("contractApiName") contractApiName: String,
        @Path("amendmentId") amendmentId: String
    ): Response<DraftCompleteResponse>

    /**
     * The other fixed-code actions that carry a body declare a JSON Content-Type, but this one
     * does not, so the media type comes from the converter that serializes the JsonObject.
     */
    @POST("api/v1/contracts/{contractApiName}/amendments/{amendmentId}/actions/SPRCS")
    suspend fun performAmendmentActionSprcs(
        @Path("contractApiName") contractApiName: String,
        @Path("amendmentId") amendmentId: String,
        @Body payload: JsonObject
    ): Response<SubmitForApprovalResponse>

    /**
     * letterType is a path segment rather than a query, so it must be non-null and is
     * percent-encoded into one segment; "x" gives
     * api/v1/actions/sendemail/contracts/{name}/amendments/{id}/x. The payload JsonObject is the
     * body, and the result is EmailResponse from the send letter package.
     */
    @POST("api/v1/actions/sendemail/contracts/{contractApiName}/amendments/{amendmentId}/{letterType}")
    suspend fun sendAmendmentLetterEmail(
        @Path("contractApiName") contractApiName: String,
        @Path("amendmentId") amendmentId: String,
        @Path("letterType") letterType: String,
        @Body payload: JsonObject
    ): Response<EmailResponse>


    /**
     * Takes only the contract name and returns AmendmentContractResponse. It is the one call here
     * that lists a contract's amendments rather than acting on a single amendment id.
     */
    @GET("api/v1/contracts/{contractName}/amendments")
    suspend fun getContractAmendments(
        @Path(value = "contractName") contractName: String
    ): Response<AmendmentContractResponse>
}
