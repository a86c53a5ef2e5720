/*
 * Wraps six calls on ActivitiesDetailApi in one shared pattern and turns each outcome into an
 * ApiResponse for callers. Every public method first checks AppResources.isNetworkAvailable, then
 * awaits its endpoint. A non-null successful body becomes ApiResult.Success, and every other
 * outcome becomes ApiResult.Error. That ApiResult is then converted to ApiResponse. The only
 * shared state written is AuthState.invalidAuthCode, and no state is kept between calls, so the
 * methods can be called in any order.
 */
package activities.detail.repository

import app.api.ErrorMapper
import app.network.ActivitiesDetailApi
import app.resources.AppResources
import auth.session2.AuthState
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.errorhandler.ApiResult
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.google.gson.JsonObject
import com.zoho.common.model.featureDetails.FeatureDetailResponse
import com.zoho.contract.model.contractdetail.ContractBasicDetails

/**
 * Holds only the injected ActivitiesDetailApi. Each method builds its result from scratch, and
 * nothing is cached here.
 */
class ActivityDetailRepository(
    private val activitiesDetailApi: ActivitiesDetailApi
) {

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
     * Passes activityId and type unchanged to getAmendmentCurrentUser. The data is typed as Any,
     * so callers must cast it themselves.
     */
    suspend fun fetchActivityDetail(activityId: String, type: String): ApiResponse<Any> {
        // The try wraps the connectivity check, the request and the ErrorMapper calls. An
        // exception from any of them ends up as exceptionErrorDetails instead of reaching the
        // caller.
        val result = try {
            // When offline, this returns Error with defaultErrorDetails before any request is
            // made, not ApiResult.NetworkError.
            if (AppResources.isNetworkAvailable().not()) {
                ApiResult.Error(defaultErrorDetails())
            } else {
                val call = activitiesDetailApi.getAmendmentCurrentUser(activityId, type)
                // isSuccessful covers codes 200 to 299. A successful response whose body() is
                // null, such as a 204, becomes Error with defaultErrorDetails rather than Success
                // carrying null.
                if (call.isSuccessful) {
                    call.body()?.let { ApiResult.Success(it) }
                        ?: ApiResult.Error(defaultErrorDetails())
                } else {
                    val errorCode = call.code()
                    val errorBody = call.errorBody()
                    // Only a 400 is checked for the auth message. For example, a 401 whose mapped
                    // message is "INVALID AUTH CODE" leaves the flag untouched.
                    if (errorCode == 400) {
                        val errorDetails = ErrorMapper.buildErrorDetails(errorCode, errorBody)
                        // The comparison is exact and case-sensitive, so "Invalid auth code" would
                        // not set the flag.
                        if (errorDetails.errorMessage == "INVALID AUTH CODE") {
                            // Anything observing AuthState sees this change. This class only sets
                            // the flag to true, never back to false.
                            AuthState.invalidAuthCode.value = true
                        }
                    }
                    // Every non-2xx response ends here, whether or not it was a 400. For example,
                    // a 500 skips the check above and returns Error with details mapped from code
                    // 500 and its error body.
                    ApiResult.Error(ErrorMapper.buildErrorDetails(call.code(), call.errorBody()))
                }
            }
        } catch (e: Exception) {
            ApiResult.Error(exceptionErrorDetails())
        }

        // Error becomes ApiResponse.Error around an ErrorScreenDataHolder that takes true, the
        // error message copied out of the details, and the full details. Success keeps its data as
        // is.
        return when (result) {
            is ApiResult.Success -> ApiResponse.Success(result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    true,
                    result.error.errorMessage,
                    result.error
                )
            )

            is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)
        }
    }

    /**
     * Follows the same flow against getContractDetails. The ContractBasicDetails body type carries
     * through to ApiResponse, so callers get typed data.
     */
    suspend fun fetchActivityById(activityId: String): ApiResponse<ContractBasicDetails> {
        val result = try {
            if (AppResources.isNetworkAvailable().not()) {
                ApiResult.Error(defaultErrorDetails())
            } else {
                val call = activitiesDetailApi.getContractDetails(activityId)
                if (call.isSuccessful) {
                    // A null body here is reported with defaultErrorDetails, the same details used
                    // for no connection, so the two cases look alike to the caller.
                    call.body()?.let { ApiResult.Success(it) }
                        ?: ApiResult.Error(defaultErrorDetails())
                } else {
                    val errorCode = call.code()
                    val errorBody = call.errorBody()
                    if (errorCode == 400) {
                        val errorDetails = ErrorMapper.buildErrorDetails(errorCode, errorBody)
                        if (errorDetails.errorMessage == "INVALID AUTH CODE") {
                            // This has the same side effect as in the other methods. Any of the
                            // six calls can raise the auth flag.
                            AuthState.invalidAuthCode.value = true
                        }
                    }
                    ApiResult.Error(ErrorMapper.buildErrorDetails(call.code(), call.errorBody()))
                }
            }
        } catch (e: Exception) {
            ApiResult.Error(exceptionErrorDetails())
        }

        return when (result) {
            is ApiResult.Success -> ApiResponse.Success(result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    true,
                    result.error.errorMessage,
                    result.error
                )
            )

            is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)
        }
    }

    /**
     * Takes no id. The getFeatureDetails response is typed as FeatureDetailResponse all the way to
     * the returned ApiResponse.
     */
    suspend fun fetchActivityList(): ApiResponse<FeatureDetailResponse> {
        val result = try {
            if (AppResources.isNetworkAvailable().not()) {
                ApiResult.Error(defaultErrorDetails())
            } else {
                val call = activitiesDetailApi.getFeatureDetails()
                if (call.isSuccessful) {
                    call.body()?.let { ApiResult.Success(it) }
                        ?: ApiResult.Error(defaultErrorDetails())
                } else {
                    val errorCode = call.code()
                    val errorBody = call.errorBody()
                    if (errorCode == 400) {
                        val errorDetails = ErrorMapper.buildErrorDetails(errorCode, errorBody)
                        if (errorDetails.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                        }
                    }
                    ApiResult.Error(ErrorMapper.buildErrorDetails(call.code(), call.errorBody()))
                }
            }
        } catch (e: Exception) {
            // A failure while reading the feature details returns exceptionErrorDetails, not the
            // defaultErrorDetails used when offline.
            ApiResult.Error(exceptionErrorDetails())
        }

        return when (result) {
            is ApiResult.Success -> ApiResponse.Success(result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    true,
                    result.error.errorMessage,
                    result.error
                )
            )

            is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)
        }
    }

    /**
     * Sends activityId to getMyObligationTasks, and the result is typed as Any.
     */
    suspend fun fetchActivityStatus(activityId: String): ApiResponse<Any> {
        val result = try {
            if (AppResources.isNetworkAvailable().not()) {
                ApiResult.Error(defaultErrorDetails())
            } else {
                val call = activitiesDetailApi.getMyObligationTasks(activityId)
                if (call.isSuccessful) {
                    call.body()?.let { ApiResult.Success(it) }
                        ?: ApiResult.Error(defaultErrorDetails())
                } else {
                    val errorCode = call.code()
                    val errorBody = call.errorBody()
                    if (errorCode == 400) {
                        val errorDetails = ErrorMapper.buildErrorDetails(errorCode, errorBody)
                        if (errorDetails.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                        }
                    }
                    // The details are rebuilt from the response rather than reusing errorDetails
                    // from the 400 check. By this point the flag has already been set for a
                    // matching 400.
                    ApiResult.Error(ErrorMapper.buildErrorDetails(call.code(), call.errorBody()))
                }
            }
        } catch (e: Exception) {
            ApiResult.Error(exceptionErrorDetails())
        }

        return when (result) {
            is ApiResult.Success -> ApiResponse.Success(result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    true,
                    result.error.errorMessage,
                    result.error
                )
            )

            is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)
        }
    }

    /**
     * Sends activityId to getPendingObligationTasks. The same error rules apply, so a 400 with the
     * auth message sets the flag here too.
     */
    suspend fun fetchActivityComments(activityId: String): ApiResponse<Any> {
        val result = try {
            if (AppResources.isNetworkAvailable().not()) {
                ApiResult.Error(defaultErrorDetails())
            } else {
                val call = activitiesDetailApi.getPendingObligationTasks(activityId)
                if (call.isSuccessful) {
                    call.body()?.let { ApiResult.Success(it) }
                        ?: ApiResult.Error(defaultErrorDetails())
                } else {
                    val errorCode = call.code()
                    val errorBody = call.errorBody()
                    if (errorCode == 400) {
                        val errorDetails = ErrorMapper.buildErrorDetails(errorCode, errorBody)
                        if (errorDetails.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                        }
                    }
                    ApiResult.Error(ErrorMapper.buildErrorDetails(call.code(), call.errorBody()))
                }
            }
        } catch (e: Exception) {
            // An exception in this method yields the same exceptionErrorDetails as in the others,
            // so the resulting error screen does not name which call failed.
            ApiResult.Error(exceptionErrorDetails())
        }

        return when (result) {
            is ApiResult.Success -> ApiResponse.Success(result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    true,
                    result.error.errorMessage,
                    result.error
                )
            )

            is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)
        }
    }

    /**
     * This is the only method that sends a body. Its parameters are request, activityId, type, but
     * updateObligationStatus receives them as activityId, type, request.
     */
    suspend fun uploadActivity(
        request: JsonObject,
        activityId: String,
        type: String
    ): ApiResponse<Any> {
        // If an exception is thrown mid-request, the caller gets exceptionErrorDetails and cannot
        // tell from the response alone whether the server received the update.
        val result = try {
            if (AppResources.isNetworkAvailable().not()) {
                ApiResult.Error(defaultErrorDetails())
            } else {
                val call = activitiesDetailApi.updateObligationStatus(activityId, type, request)
                // A successful upload with an empty body is still reported as Error with
                // defaultErrorDetails, even though the server accepted the request.
                if (call.isSuccessful) {
                    call.body()?.let { ApiResult.Success(it) }
                        ?: ApiResult.Error(defaultErrorDetails())
                } else {
                    val errorCode = call.code()
                    val errorBody = call.errorBody()
                    if (errorCode == 400) {
                        val errorDetails = ErrorMapper.buildErrorDetails(errorCode, errorBody)
                        if (errorDetails.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                        }
                    }
                    ApiResult.Error(ErrorMapper.buildErrorDetails(call.code(), call.errorBody()))
                }
            }
        } catch (e: Exception) {
            ApiResult.Error(exceptionErrorDetails())
        }

        // The upload result is converted the same way as in the fetch methods. Success wraps the
        // raw body as Any, and Error wraps an ErrorScreenDataHolder built from the mapped details.
        return when (result) {
            is ApiResult.Success -> ApiResponse.Success(result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    true,
                    result.error.errorMessage,
                    result.error
                )
            )

            is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)
        }
    }
}
