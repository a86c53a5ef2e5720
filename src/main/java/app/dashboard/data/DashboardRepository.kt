package app.dashboard.data

import auth.session2.AuthState
import app.api.buildErrorDetails
import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.errorhandler.ApiResult
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import contract.network.ApiService
import service.api.SettingsApi

/**
 * Implements SettingsApi. Every method has the same shape: it checks connectivity, makes one call
 * on dashboardApi, maps the outcome to an ApiResult, and then converts that to an ApiResponse for
 * the caller.
 */
class DashboardRepository(private val dashboardApi: ApiService): SettingsApi
{
    override suspend fun fetchSettings(page: String): ApiResponse<ResourceData>
    {
        val result = try
        {
            // Connectivity is checked before any request. When offline, no call is made, and the
            // result is an ApiResult.Error rather than ApiResult.NetworkError.
            if (!AppResources.isNetworkAvailable())
            {
                ApiResult.Error(
                        ErrorDetails(
                            errorTitle = AppResources.getString(R.string.network_error),
                            errorMessage = AppResources.getString(R.string.please_check_your_internet_connection_and_try_again_later),
                            errorImage = R.drawable.internet_unavailable))
            }
            else
            {
                val response = dashboardApi.fetchContract(page)

                if (response.response.isSuccessful)
                {
                    // A successful status with a null body still counts as a failure. It is
                    // reported with the same title, message and image as the offline case.
                    response.data?.let {data ->  ApiResult.Success(data)}
                        ?: ApiResult.Error(
                            ErrorDetails(
                                errorTitle = AppResources.getString(R.string.network_error),
                                errorMessage = AppResources.getString(R.string.please_check_your_internet_connection_and_try_again_later),
                                errorImage = R.drawable.internet_unavailable))
                }
                else
                {
                    val statusCode = response.response.code
                    val errorBody = response.errorBody
                    // Only a 400 response is checked for the auth code message. Every other status
                    // goes straight to buildErrorDetails.
                    if (statusCode == 400)
                    {
                        // The comparison is exact and case-sensitive. The message must equal
                        // "INVALID AUTH CODE" or the flag below is not set.
                        if (buildErrorDetails(
                                statusCode = statusCode,
                                errorBody = errorBody).errorMessage == "INVALID AUTH CODE")
                        {
                            // This sets a shared flag outside this class. Nothing in this
                            // repository ever sets it back to false.
                            AuthState.invalidAuthCode.value = true
                        }
                        // buildErrorDetails runs a second time here, so a 400 response builds its
                        // details twice. The flag above does not change what is returned.
                        ApiResult.Error(
                            error =
                                buildErrorDetails(
                                    statusCode = response.response.code,
                                    errorBody = response.errorBody))
                    }
                    else
                    {
                        ApiResult.Error(error = buildErrorDetails(
                            statusCode = statusCode,
                            errorBody = errorBody))
                    }
                }
            }
        }
        catch (e: Exception)
        {
            // Any exception thrown by the connectivity check, the call or the mapping ends here.
            // It becomes a generic "something went wrong" error that reuses the offline image.
            ApiResult.Error(
                    ErrorDetails(
                        errorTitle = AppResources.getString(R.string.something_went_wrong),
                        errorMessage = AppResources.getString(R.string.something_went_wrong_please_try_again_later),
                        errorImage = R.drawable.internet_unavailable))
        }

        // Nothing above produces ApiResult.NetworkError. That branch stays because this when is
        // used as an expression and must cover every case.
        return when (result)
        {
            is ApiResult.Success -> ApiResponse.Success(result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    true,
                    result.error.errorMessage,
                    result.error))
            is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)
        }
    }

    // Calls getContractCalendarSchedules with page and recordId. It handles offline, empty-body,
    // 400 and exception cases exactly as fetchSettings does.
    override suspend fun updateSettings(page: String, recordId: String): ApiResponse<ResourceData>
    {
        val result = try
        {
            if (!AppResources.isNetworkAvailable())
            {
                ApiResult.Error(
                    ErrorDetails(
                        errorTitle = AppResources.getString(R.string.network_error),
                        errorMessage = AppResources.getString(R.string.please_check_your_internet_connection_and_try_again_later),
                        errorImage = R.drawable.internet_unavailable))
            }
            else
            {
                val response = dashboardApi.getContractCalendarSchedules(
                    page = page,
                    recordId = recordId)

                if (response.response.isSuccessful)
                {
                    response.data?.let {data ->  ApiResult.Success(data)}
                        ?: ApiResult.Error(
                            ErrorDetails(
                                errorTitle = AppResources.getString(R.string.network_error),
                                errorMessage = AppResources.getString(R.string.please_check_your_internet_connection_and_try_again_later),
                                errorImage = R.drawable.internet_unavailable))
                }
                else
                {
                    val statusCode = response.response.code
                    val errorBody = response.errorBody
                    // Only a 400 response can set the invalid auth code flag.
                    if (statusCode == 400)
                    {
                        // The match must be exact, with the same text and case.
                        if (buildErrorDetails(
                                statusCode = statusCode,
                                errorBody = errorBody).errorMessage == "INVALID AUTH CODE")
                        {
                            AuthState.invalidAuthCode.value = true
                        }
                        ApiResult.Error(
                            error =
                                buildErrorDetails(
                                    statusCode = response.response.code,
                                    errorBody = response.errorBody))
                    }
                    else
                    {
                        ApiResult.Error(error = buildErrorDetails(
                            statusCode = statusCode,
                            errorBody = errorBody))
                    }
                }
            }
        }
        catch (e: Exception)
        {
            // Any exception becomes the generic error. The caller never sees the exception itself.
            ApiResult.Error(
                ErrorDetails(
                    errorTitle = AppResources.getString(R.string.something_went_wrong),
                    errorMessage = AppResources.getString(R.string.something_went_wrong_please_try_again_later),
                    errorImage = R.drawable.internet_unavailable))
        }

        // Every error is wrapped with the first argument true and its errorMessage copied out of
        // the details.
        return when (result)
        {
            is ApiResult.Success -> ApiResponse.Success(result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    true,
                    result.error.errorMessage,
                    result.error))
            is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)
        }
    }

    // Calls getContractCalendarEvents with page and recordId. It handles results exactly as
    // fetchSettings does.
    override suspend fun deleteSettings(page: String, recordId: String): ApiResponse<ResourceData>
    {
        val result = try
        {
            if (!AppResources.isNetworkAvailable())
            {
                ApiResult.Error(
                    ErrorDetails(
                        errorTitle = AppResources.getString(R.string.network_error),
                        errorMessage = AppResources.getString(R.string.please_check_your_internet_connection_and_try_again_later),
                        errorImage = R.drawable.internet_unavailable))
            }
            else
            {
                val response = dashboardApi.getContractCalendarEvents(
                    page = page,
                    recordId = recordId)

                // A successful status with no data is still returned as an error.
                if (response.response.isSuccessful)
                {
                    response.data?.let {data ->  ApiResult.Success(data)}
                        ?: ApiResult.Error(
                            ErrorDetails(
                                errorTitle = AppResources.getString(R.string.network_error),
                                errorMessage = AppResources.getString(R.string.please_check_your_internet_connection_and_try_again_later),
                                errorImage = R.drawable.internet_unavailable))
                }
                else
                {
                    val statusCode = response.response.code
                    val errorBody = response.errorBody
                    if (statusCode == 400)
                    {
                        // Only an exact "INVALID AUTH CODE" message on a 400 response sets the
                        // flag.
                        if (buildErrorDetails(
                                statusCode = statusCode,
                                errorBody = errorBody).errorMessage == "INVALID AUTH CODE")
                        {
                            AuthState.invalidAuthCode.value = true
                        }
                        ApiResult.Error(
                            error =
                                buildErrorDetails(
                                    statusCode = response.response.code,
                                    errorBody = response.errorBody))
                    }
                    else
                    {
                        ApiResult.Error(error = buildErrorDetails(
                            statusCode = statusCode,
                            errorBody = errorBody))
                    }
                }
            }
        }
        catch (e: Exception)
        {
            // The generic error replaces any exception thrown while building the request or
            // reading the response.
            ApiResult.Error(
                ErrorDetails(
                    errorTitle = AppResources.getString(R.string.something_went_wrong),
                    errorMessage = AppResources.getString(R.string.something_went_wrong_please_try_again_later),
                    errorImage = R.drawable.internet_unavailable))
        }

        return when (result)
        {
            is ApiResult.Success -> ApiResponse.Success(result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    true,
                    result.error.errorMessage,
                    result.error))
            is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)
        }
    }

    // Calls getContractCalendarReminders with page and recordId. It handles results exactly as
    // fetchSettings does.
    override suspend fun resetSettings(page: String, recordId: String): ApiResponse<ResourceData>
    {
        val result = try
        {
            if (!AppResources.isNetworkAvailable())
            {
                ApiResult.Error(
                    ErrorDetails(
                        errorTitle = AppResources.getString(R.string.network_error),
                        errorMessage = AppResources.getString(R.string.please_check_your_internet_connection_and_try_again_later),
                        errorImage = R.drawable.internet_unavailable))
            }
            else
            {
                val response = dashboardApi.getContractCalendarReminders(
                    page = page,
                    recordId = recordId)

                // A successful status alone is not enough: the data must also be non-null to yield
                // Success.
                if (response.response.isSuccessful)
                {
                    response.data?.let {data ->  ApiResult.Success(data)}
                        ?: ApiResult.Error(
                            ErrorDetails(
                                errorTitle = AppResources.getString(R.string.network_error),
                                errorMessage = AppResources.getString(R.string.please_check_your_internet_connection_and_try_again_later),
                                errorImage = R.drawable.internet_unavailable))
                }
                else
                {
                    val statusCode = response.response.code
                    val errorBody = response.errorBody
                    if (statusCode == 400)
                    {
                        // Only an exact "INVALID AUTH CODE" message on a 400 response sets the
                        // flag.
                        if (buildErrorDetails(
                                statusCode = statusCode,
                                errorBody = errorBody).errorMessage == "INVALID AUTH CODE")
                        {
                            AuthState.invalidAuthCode.value = true
                        }
                        ApiResult.Error(
                            error =
                                buildErrorDetails(
                                    statusCode = response.response.code,
                                    errorBody = response.errorBody))
                    }
                    else
                    {
                        ApiResult.Error(error = buildErrorDetails(
                            statusCode = statusCode,
                            errorBody = errorBody))
                    }
                }
            }
        }
        catch (e: Exception)
        {
            ApiResult.Error(
                ErrorDetails(
                    errorTitle = AppResources.getString(R.string.something_went_wrong),
                    errorMessage = AppResources.getString(R.string.something_went_wrong_please_try_again_later),
                    errorImage = R.drawable.internet_unavailable))
        }

        // Success passes the data through unchanged. Errors are wrapped in ErrorScreenDataHolder
        // with the message repeated from the details.
        return when (result)
        {
            is ApiResult.Success -> ApiResponse.Success(result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    true,
                    result.error.errorMessage,
                    result.error))
            is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)
        }
    }
}
