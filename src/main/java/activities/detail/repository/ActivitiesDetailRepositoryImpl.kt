package activities.detail.repository

import activitydomain.ActivitiesDetailRepository
import app.api.ErrorMapper
import app.network.ActivitiesDetailApi
import app.resources.AppResources
import com.google.gson.JsonObject
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contract.contractactivity.model.activityresponse.ActivityApiResponse
import com.zoho.contract.contractactivity.model.approvalactivity.approvalcontractresponse.ApprovalContractResponse
import com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow.ActivityApprovalWorkflow
import com.zoho.contract.contractactivity.model.delegationuserlist.DelegationUserListResponse
import com.zoho.contract.model.actionbuttondata.submitforapproval.SubmitForApprovalResponse
import com.zoho.contract.model.contractdetail.ContractBasicDetails
import com.zoho.contract.model.actionbuttondata.draftcomplete.DraftCompleteResponse
import com.zoho.contract.model.counterpartytype.CounterPartyTypeResponse
import retrofit2.Response

/**
 * Activity details read through the single shared ActivitiesDetailApi: an approval request's
 * contract, workflow cycles, activity, delegation users, and the approver's actions on it.
 * Offline gives NetworkError(false); an HTTP error is mapped by ErrorMapper; a thrown exception or
 * an empty body gives the generic error.
 */
class ActivitiesDetailRepositoryImpl(val activitiesDetailApi: ActivitiesDetailApi) : ActivitiesDetailRepository {

    private suspend fun <T> call(request: suspend () -> Response<T>): ApiResponse<T> {
        if (!AppResources.isNetworkAvailable()) return ApiResponse.NetworkError(false)
        val details = try {
            val response = request()
            val body = response.body()
            if (response.isSuccessful && body != null) return ApiResponse.Success(body)
            if (response.isSuccessful) genericError() else ErrorMapper.buildErrorDetails(response.code(), response.errorBody())
        } catch (e: Exception) {
            genericError()
        }
        return ApiResponse.Error(ErrorScreenDataHolder(true, details.errorMessage, details))
    }

    private fun genericError() = ErrorDetails(
        errorMessage = AppResources.getString(2131953301),
        errorImage = 2131231104,
        errorHint = AppResources.getString(2131953443)
    )

    suspend fun getApprovalContracts(contractApiName: String, amendmentId: String): ApiResponse<ApprovalContractResponse> =
        call { activitiesDetailApi.getAmendmentApprovalContracts(contractApiName, amendmentId) }

    suspend fun getApprovalWorkflow(contractApiName: String?, amendmentId: String?): ApiResponse<ActivityApprovalWorkflow> =
        call { activitiesDetailApi.getApprovalWorkflows(contractApiName.orEmpty(), amendmentId.orEmpty()) }

    suspend fun getContractDetails(contractApiName: String): ApiResponse<ContractBasicDetails> =
        call { activitiesDetailApi.getContractDetails(contractApiName) }

    suspend fun getDelegationUsers(contractApiName: String?): ApiResponse<DelegationUserListResponse> =
        call { activitiesDetailApi.getDelegationUsers(contractApiName.orEmpty()) }

    /** The approval activity of the request (activityType is a JSON array of type codes). */
    suspend fun getApprovalActivity(
        contractApiName: String?,
        amendmentId: String?,
        cycleNumber: Int?,
        activityType: String
    ): ApiResponse<ActivityApiResponse> =
        call { activitiesDetailApi.getAmendmentActivity(contractApiName.orEmpty(), amendmentId.orEmpty(), cycleNumber, activityType) }

    /** Approves the pending approval (action APAA) with the approver's request as built: {"message", "sendcopy"}. */
    suspend fun fetchSessionDetail(request: JsonObject, contractApiName: String?, amendmentId: String?): ApiResponse<SubmitForApprovalResponse> =
        call { activitiesDetailApi.submitForApproval(contractApiName.orEmpty(), amendmentId.orEmpty(), request) }

    /** Rejects the pending approval (action APAR) with the approver's request as built: {"message", "sendcopy"}. */
    suspend fun fetchSessionByKey(request: JsonObject, contractApiName: String?, amendmentId: String?): ApiResponse<SubmitForApprovalResponse> =
        call { activitiesDetailApi.submitForReview(contractApiName.orEmpty(), amendmentId.orEmpty(), request) }

    /** Delegates the user's approval to another org user. */
    suspend fun delegate(contractApiName: String, amendmentId: String, payload: JsonObject): ApiResponse<DelegationUserListResponse> =
        call { activitiesDetailApi.getDelegatedApproverUsers(contractApiName, amendmentId, payload) }

    /** The counts of the request's negotiation comments: status 200 and the message {"total", "resolved"} as JSON. */
    suspend fun fetchRecordByCode(contractApiName: String?, amendmentId: String?): ApiResponse<DraftCompleteResponse> =
        call { activitiesDetailApi.getCommentsInfo(contractApiName.orEmpty(), amendmentId.orEmpty()) }

    /** Resolves all of the request's open comments (the resolve-comments sheet's send, before the approve sheet). */
    suspend fun fetchByStatus(contractApiName: String?, amendmentId: String?): ApiResponse<DraftCompleteResponse> =
        call { activitiesDetailApi.resolveAllComments(contractApiName.orEmpty(), amendmentId.orEmpty()) }

    /** The counterparty of the request's contract, with its counterparty type. */
    suspend fun fetchFromUrl(counterPartyApiName: String?): ApiResponse<CounterPartyTypeResponse> =
        call { activitiesDetailApi.getCounterPartyType(counterPartyApiName.orEmpty()) }
}
