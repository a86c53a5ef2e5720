/*
 * submitRegistration turns every null string filter into an empty string and passes it to load.
 * load checks connectivity, picks one of four endpoints from the two flags and turns the Retrofit
 * response into an ApiResponse. Every failure after the connectivity check ends in the same Error
 * built around one ErrorDetails, whether ErrorMapper or genericError produced the details.
 */
package registration

import app.api.ErrorMapper
import app.network.ActivitiesDetailApi
import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.ActivityListModel
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder

/**
 * The activities tab's list source: obligations (pending or the user's own) or approval
 * contracts (pending or all), read through ActivitiesDetailApi with the tab's filters. Offline
 * gives NetworkError(false); an HTTP error is mapped by ErrorMapper; a thrown exception or an
 * empty body gives the generic error.
 */
class RegistrationServiceImpl(private val activitiesDetailApi: ActivitiesDetailApi) : RegistrationService {

    /**
     * dueOn is the only filter passed on unchanged and may stay null. Each string filter reaches
     * the endpoints as "" when null.
     */
    override suspend fun submitRegistration(
        isObligation: Boolean, isPending: Boolean, searchText: String?, category: String?,
        priority: String?, status: String?, taskType: String?, dueDate: String?, startDate: String?,
        specificDate: String?, owner: String?, dueOn: Int?, approvalStatus: String?,
        requestedFor: String?, counterparty: String?
    ): ApiResponse<ActivityListModel> =
        load(isObligation, isPending, searchText.orEmpty(), category.orEmpty(), priority.orEmpty(), status.orEmpty(),
            taskType.orEmpty(), dueDate.orEmpty(), startDate.orEmpty(), specificDate.orEmpty(), owner.orEmpty(), dueOn,
            approvalStatus.orEmpty(), requestedFor.orEmpty(), counterparty.orEmpty())

    private suspend fun load(
        isObligation: Boolean, isPending: Boolean, searchText: String, category: String, priority: String,
        status: String, taskType: String, dueDate: String, startDate: String, specificDate: String,
        owner: String, dueOn: Int?, approvalStatus: String, requestedFor: String, counterparty: String
    ): ApiResponse<ActivityListModel> {
        // The check runs before any request, so an offline device makes no call at all.
        if (!AppResources.isNetworkAvailable()) return ApiResponse.NetworkError(false)
        val details = try {
            // isObligation picks the family and isPending the variant. true/true gives pending
            // obligations, true/false the user's obligations, false/true pending approval
            // contracts and false/false all approval contracts. Obligation calls take category,
            // priority, status and taskType; contract calls take approvalStatus, requestedFor and
            // counterparty instead.
            val response = when {
                isObligation && isPending -> activitiesDetailApi.getPendingObligations(searchText, category, priority, status,
                    taskType, dueDate, startDate, specificDate, owner, dueOn)
                isObligation -> activitiesDetailApi.getMyObligations(searchText, category, priority, status,
                    taskType, dueDate, startDate, specificDate, owner, dueOn)
                isPending -> activitiesDetailApi.getPendingApprovalContracts(searchText, approvalStatus, requestedFor,
                    dueDate, startDate, specificDate, owner, dueOn, counterparty)
                else -> activitiesDetailApi.getApprovalContracts(searchText, approvalStatus, requestedFor,
                    dueDate, startDate, specificDate, owner, dueOn, counterparty)
            }
            val body = response.body()
            // Only a successful response with a non-null body leaves early; otherwise the try
            // expression yields an ErrorDetails.
            if (response.isSuccessful && body != null) return ApiResponse.Success(body)
            // A success with a null body falls to the generic error, while a failing code and its
            // error body go to ErrorMapper.
            if (response.isSuccessful) genericError() else ErrorMapper.buildErrorDetails(response.code(), response.errorBody())
        } catch (e: Exception) {
            // An exception from the request or from ErrorMapper is replaced by the generic error
            // details.
            genericError()
        }
        // The holder takes the details' message as its own message, with the flag set to true on
        // every error path.
        return ApiResponse.Error(ErrorScreenDataHolder(true, details.errorMessage, details))
    }

    /**
     * These details come from string and image resources when no server error details apply.
     */
    private fun genericError() = ErrorDetails(
        errorMessage = AppResources.getString(2131953301),
        errorImage = 2131231104,
        errorHint = AppResources.getString(2131953443)
    )
}
