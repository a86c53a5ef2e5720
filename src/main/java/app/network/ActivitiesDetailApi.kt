/*
 * Declares the contract, amendment, approval and obligation endpoints that the activity screens
 * call through Retrofit. Each method fills its path placeholders from its @Path arguments. Its
 * @Query arguments are appended to the URL, after any query already fixed in the path. A
 * JsonObject @Body is serialised by the converter the Retrofit instance is built with. An
 * unsuccessful HTTP status does not throw, because every call returns Response: the caller checks
 * isSuccessful and reads body() or errorBody(). A failure to reach the server still throws from
 * the suspended call.
 */
package app.network

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import com.google.gson.JsonObject

import com.zoho.common.model.ActivityListModel
import com.zoho.common.model.ObligationCategoryList
import com.zoho.common.model.activeuser.ActiveUserModelResponse
import com.zoho.common.model.featureDetails.FeatureDetailResponse
import com.zoho.contract.contractactivity.model.activityresponse.ActivityApiResponse
import com.zoho.contract.contractactivity.model.approvalactivity.approvalcontractresponse.ApprovalContractResponse
import com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow.ActivityApprovalWorkflow
import com.zoho.contract.contractactivity.model.delegationuserlist.DelegationUserListResponse
import com.zoho.contract.contractactivity.model.obligationdeleted.ObligationDeleted
import com.zoho.contract.contractactivity.model.updateobligationstatus.UpdateObligationStatus
import com.zoho.contract.model.actionbuttondata.draftcomplete.DraftCompleteResponse
import com.zoho.contract.model.actionbuttondata.submitforapproval.SubmitForApprovalResponse
import com.zoho.contract.model.contractcurrentuser.ContractCurrentUserData
import com.zoho.contract.model.contractdetail.ContractBasicDetails
import com.zoho.contract.model.contractsummary.ContractSummaryDetails
import com.zoho.contract.model.counterpartytype.CounterPartyTypeResponse

/**
 * Retrofit generates the implementation. Every path is relative to the client's base URL, so none
 * starts with a slash. Each call suspends and returns its payload wrapped in Response.
 */
interface ActivitiesDetailApi {

    /**
     * Posts with no body. The answer uses DraftCompleteResponse, the same model as
     * getCommentsInfo.
     */
    @POST("api/v1/actions/resolveallcomments/contracts/{contractApiName}/amendments/{amendmentId}")
    suspend fun resolveAllComments(@Path("contractApiName") contractApiName: String,
                                   @Path("amendmentId") amendmentId: String
    ): Response<DraftCompleteResponse>

    /**
     * An amendment is always addressed under its contract, so both placeholders are required. The
     * answer uses ContractCurrentUserData, the same model as getAmendmentStates.
     */
    @GET("api/v1/contracts/{contractApiName}/amendments/{amendmentId}/currentuser")
    suspend fun getAmendmentCurrentUser(@Path("contractApiName") contractApiName: String,
                                        @Path("amendmentId") amendmentId: String): Response<ContractCurrentUserData>

    /**
     * The Content-Type header is added even though a GET sends no body.
     */
    @Headers("Content-Type: application/json")
    @GET("api/v1/featuredetails")
    suspend fun getFeatureDetails(): Response<FeatureDetailResponse>

    /**
     * Only the contract's API name goes into the path; unlike the amendment calls, no amendment id
     * is needed.
     */
    @GET("api/v1/contracts/{contractname}")
    suspend fun getContractDetails(@Path(value = "contractname") contractApiName: String): Response<ContractBasicDetails>

    /**
     * Carries the same fixed header as getFeatureDetails and takes no arguments.
     */
    @Headers("Content-Type: application/json")
    @GET("api/v1/activeusers")
    suspend fun getActiveUsers(): Response<ActiveUserModelResponse>

    /**
     * The action code at the end of the path picks the action. submitForReview sends the same body
     * and reads the same answer model, differing only in that code.
     */
    @POST("api/v1/contracts/{contractApiName}/amendments/{amendmentId}/actions/APAA")
    suspend fun submitForApproval(
            @Path("contractApiName") contractApiName: String,
            @Path("amendmentId") amendmentId: String,
            @Body payloadMessage:JsonObject
            ): Response<SubmitForApprovalResponse>

    /**
     * The argument is named contractApiName but it fills the counterPartiesName placeholder, so
     * the value passed here ends up as the counterparty segment of the path.
     */
    @GET("api/v1/counterparties/{counterPartiesName}")
    suspend fun getCounterPartyType(@Path("counterPartiesName") contractApiName: String): Response<CounterPartyTypeResponse>

    /**
     * invert=true is fixed in the path, so every call sends it; the contract's API name is the
     * only variable part.
     */
    @GET("api/v1/orgusers/contracts/{contractApiName}/approvers?invert=true")
    suspend fun getDelegationUsers(@Path("contractApiName") contractApiName: String): Response<DelegationUserListResponse>

    /**
     * Despite the get prefix this is a POST, and the JsonObject body is sent as the request.
     */
    @POST("api/v1/contracts/{contractApiName}/amendments/{amendmentId}/contractroles/delegated-approver/users")
    suspend fun getDelegatedApproverUsers(
            @Path("contractApiName") contractApiName: String,
            @Path("amendmentId") amendmentId: String,
            @Body payloadMessage:JsonObject
            ): Response<DelegationUserListResponse>

    /**
     * A PUT with the new status in the JsonObject body; the obligation is addressed under its
     * contract.
     */
    @PUT("api/v1/actions/updatestatus/contracts/{contractApiName}/obligations/{obligationAPiName}")
    suspend fun updateObligationStatus(
            @Path("contractApiName") contractApiName: String,
            @Path("obligationAPiName") obligationAPiName: String, @Body payload: JsonObject
    ): Response<UpdateObligationStatus>

    /**
     * format=plainJson is fixed in the path. Retrofit leaves out a null query value, so a null
     * cycleNumber sends no approvalcycle at all. For example, (c, a, null, "x") sends only format
     * and activityType=x.
     */
    @GET("api/v1/contracts/{contractApiName}/amendments/{amendmentId}/activity?format=plainJson")
    suspend fun getAmendmentActivity(
        @Path("contractApiName") contractApiName: String,
        @Path("amendmentId") amendmentId: String,
        @Query("approvalcycle") cycleNumber: Int?,
        @Query("activityType") activityType: String
    ): Response<ActivityApiResponse>

    /**
     * Ten filters go out as query parameters. Retrofit skips only null values, so an empty String
     * is still sent as name= with no value. dueOn, the only nullable filter, is left out when
     * null.
     */
    @GET("api/v1/myobligations")
    suspend fun getMyObligations(@Query("name") name: String,
                                 @Query("category") category: String,
                                 @Query("priority") priority: String,
                                 @Query("status") status: String,
                                 @Query("taskType") taskType: String,
                                 @Query("dueDate") dueDate: String,
                                 @Query("startDate") startDate: String,
                                 @Query("specificDate") specificDate: String,
                                 @Query("owner") owner: String,
                                 @Query("dueOn") dueOn: Int?
    ): Response<ActivityListModel>

    /**
     * Returns ContractCurrentUserData like getAmendmentCurrentUser, so both answers parse into one
     * model.
     */
    @GET("api/v1/contracts/{contractApiName}/amendments/{amendmentId}/states")
    suspend fun getAmendmentStates(@Path("contractApiName") contractApiName: String,
                                   @Path("amendmentId") amendmentId: String
    ): Response<ContractCurrentUserData>

    /**
     * Takes the same ten filters as getMyObligations, in the same order and with the same null and
     * empty-string handling, against the pending list.
     */
    @GET("api/v1/pendingobligations")
    suspend fun getPendingObligations(@Query("name") name: String,
                              @Query("category") category: String,
                              @Query("priority") priority: String,
                              @Query("status") status: String,
                              @Query("taskType") taskType: String,
                              @Query("dueDate") dueDate: String,
                              @Query("startDate") startDate: String,
                              @Query("specificDate") specificDate: String,
                              @Query("owner") owner: String,
                              @Query("dueOn") dueOn: Int?
    ): Response<ActivityListModel>

    /**
     * A DELETE with no body. On a non-2xx status body() is null, and the details are in
     * errorBody().
     */
    @DELETE("api/v1/contracts/{contractApiName}/obligations/{obligationAPiName}")
    suspend fun deleteObligation(
            @Path("contractApiName") contractApiName: String,
            @Path("obligationAPiName") obligationAPiName: String
    ): Response<ObligationDeleted>

    /**
     * Only the contract and amendment go into the request; no user argument is sent.
     */
    @GET("api/v1/contracts/{contractApiName}/amendments/{amendmentId}/myapprovalworkflows")
    suspend fun getApprovalWorkflows(@Path("contractApiName") contractApiName: String,
                                     @Path("amendmentId") amendmentId: String
    ): Response<ActivityApprovalWorkflow>

    /**
     * Has no path or query arguments, so it is the same request every time.
     */
    @GET("api/v1/obligationcategories")
    suspend fun getObligationCategories(): Response<ObligationCategoryList>

    /**
     * Sends the same body and reads the same answer as submitForApproval; only the action code at
     * the end of the path differs.
     */
    @POST("api/v1/contracts/{contractApiName}/amendments/{amendmentId}/actions/APAR")
    suspend fun submitForReview(
            @Path("contractApiName") contractApiName: String,
            @Path("amendmentId") amendmentId: String,
            @Body payloadMessage:JsonObject
            ): Response<SubmitForApprovalResponse>

    /**
     * The parameter called name fills the searchtext query. The nine values go out in the declared
     * order. dueOn is left out when null, and an empty string is sent as an empty value.
     */
    @GET("api/v1/pendingapprovalcontracts")
    suspend fun getPendingApprovalContracts(@Query("searchtext") name: String,
                                        @Query("approvalStatus") approvalStatus: String,
                                        @Query("type") type: String,
                                        @Query("dueDate") dueDate: String,
                                        @Query("startDate") startDate: String,
                                        @Query("specificDate") specificDate: String,
                                        @Query("owner") owner: String,
                                        @Query("dueOn") dueOn: Int?,
                                        @Query("counterparty") counterparty: String
    ): Response<ActivityListModel>

    /**
     * The GET counterpart of resolveAllComments, sharing its DraftCompleteResponse model.
     */
    @GET("api/v1/contracts/{contractApiName}/amendments/{amendmentId}/commentsinfo")
    suspend fun getCommentsInfo(@Path("contractApiName") contractApiName: String,
                                @Path("amendmentId") amendmentId: String): Response<DraftCompleteResponse>

    /**
     * Addresses one pending obligation by its API name alone, with no contract in the path.
     */
    @GET("api/v1/pendingobligations/{obligationApiName}/tasks")
    suspend fun getPendingObligationTasks(
            @Path("obligationApiName") obligationApiName: String
    ): Response<ActivityListModel>

    /**
     * format=1 is fixed in the path, and the same nine filters as getPendingApprovalContracts are
     * appended after it.
     */
    @GET("api/v1/approvalcontracts?format=1")
    suspend fun getApprovalContracts(@Query("searchtext") name: String,
                                  @Query("approvalStatus") approvalStatus: String,
                                  @Query("type") type: String,
                                  @Query("dueDate") dueDate: String,
                                  @Query("startDate") startDate: String,
                                  @Query("specificDate") specificDate: String,
                                  @Query("owner") owner: String,
                                  @Query("dueOn") dueOn: Int?,
                                  @Query("counterparty") counterparty: String): Response<ActivityListModel>

    /**
     * Per-amendment approval contracts, parsed into ApprovalContractResponse rather than the
     * filtered ActivityListModel.
     */
    @GET("api/v1/contracts/{contractApiName}/amendments/{amendmentId}/approvalcontracts")
    suspend fun getAmendmentApprovalContracts(@Path("contractApiName") contractApiName: String,
                                  @Path("amendmentId") amendmentId: String
    ): Response<ApprovalContractResponse>

    /**
     * The summary is a separate model from the ContractBasicDetails that getContractDetails
     * returns.
     */
    @GET("api/v1/contracts/{contractApiName}/summary")
    suspend fun getContractSummary(@Path("contractApiName") contractApiName: String): Response<ContractSummaryDetails>

    /**
     * Mirrors getPendingObligationTasks for the user's own obligations and returns the same
     * ActivityListModel.
     */
    @GET("api/v1/myobligations/{obligationApiName}/tasks")
    suspend fun getMyObligationTasks(
            @Path("obligationApiName") obligationApiName: String
    ): Response<ActivityListModel>
}
