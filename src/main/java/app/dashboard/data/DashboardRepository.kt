/*
 * Wraps four endpoints of a ContractApi behind the SettingsApi methods and turns each HTTP outcome
 * into an ApiResponse for the screen layer. Every method follows the same path. It checks
 * connectivity first, then makes one suspend call, then maps the response into an intermediate
 * ApiResult, and finally converts that into ApiResponse. A 400 response whose mapped message is
 * "INVALID AUTH CODE" also sets the shared AuthState.invalidAuthCode flag, which is the only state
 * outside the returned value that this class writes. Exceptions other than coroutine cancellation
 * never escape; they become a generic error. The methods are independent and need no call order.
 */
package app.dashboard.data

import auth.session2.AuthState
import app.api.ErrorMapper.buildErrorDetails
import com.zoho.contract.model.contractdetail.ContractBasicDetails
import com.zoho.contracts.CalendarEvents
import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.errorhandler.ApiResult
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import contract.network.ContractApi
import service.api.SettingsApi
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds only the injected ContractApi and no mutable fields of its own, so concurrent calls share
 * nothing here except the AuthState flag they may set.
 */
class DashboardRepository(private val dashboardApi: ContractApi): SettingsApi
{
    // Calls fetchContract(page) and returns its ContractBasicDetails body on success, or
    // error-screen data otherwise.
    override suspend fun fetchSettings(page: String): ApiResponse<ContractBasicDetails>
    {
        // The try is an expression, so result is the ApiResult produced by whichever branch ran,
        // or by the catch below.
        val result = try
        {
            // Checked before any request, so when offline no call is made and the caller gets the
            // network_error text with the internet_unavailable image.
            if (!AppResources.isNetworkAvailable())
            {
                ApiResult.Error(
                        ErrorDetails(
                            errorMessage = AppResources.getString(R.string.network_error),
                            errorHint = AppResources.getString(R.string.please_check_your_internet_connection_and_try_again_later),
                            errorImage = R.drawable.internet_unavailable))
            }
            else
            {
                // Any exception thrown while this suspends, other than cancellation, lands in the
                // generic catch below rather than the error mapping.
                val response = dashboardApi.fetchContract(page)

                if (response.isSuccessful)
                {
                    // A successful status with a null body is not treated as success; it gets the
                    // same details as the offline case, so ErrorDetails alone cannot tell the two
                    // apart.
                    response.body()?.let {data ->  ApiResult.Success(data)}
                        ?: ApiResult.Error(
                            ErrorDetails(
                                errorMessage = AppResources.getString(R.string.network_error),
                                errorHint = AppResources.getString(R.string.please_check_your_internet_connection_and_try_again_later),
                                errorImage = R.drawable.internet_unavailable))
                }
                else
                {
                    val statusCode = response.code()
                    val errorBody = response.errorBody()
                    // Only 400 is inspected for the auth-code message. For example, a 401 or 500
                    // goes straight to the else branch, gets buildErrorDetails(statusCode,
                    // errorBody), and leaves the flag untouched.
                    if (statusCode == 400)
                    {
                        // The match is an exact, case-sensitive string comparison on the mapped
                        // message, so any other wording or casing does not set the flag.
                        if (buildErrorDetails(
                                httpStatusCode = statusCode,
                                errorBody = errorBody).errorMessage == "INVALID AUTH CODE")
                        {
                            // The flag is only ever set to true in this class, never cleared, and
                            // the error below is still returned to the caller after it is set.
                            AuthState.invalidAuthCode.value = true
                        }
                        // The returned details are built again from the same status and error
                        // body, so a 400 carrying "INVALID AUTH CODE" reaches the caller with that
                        // same message.
                        ApiResult.Error(
                            error =
                                buildErrorDetails(
                                    httpStatusCode = response.code(),
                                    errorBody = response.errorBody()))
                    }
                    else
                    {
                        ApiResult.Error(error = buildErrorDetails(
                            httpStatusCode = statusCode,
                            errorBody = errorBody))
                    }
                }
            }
        }
        catch (e: CancellationException)
        {
            // CancellationException is itself an Exception, so without this rethrow the next catch
            // would turn a cancelled coroutine into a "something went wrong" error instead of
            // letting cancellation propagate.
            throw e
        }
        catch (e: Exception)
        {
            // Any other exception thrown by the connectivity check, the call or the mapping ends here.
            // It becomes a generic "something went wrong" error that reuses the offline image.
            ApiResult.Error(
                    ErrorDetails(
                        errorMessage = AppResources.getString(R.string.something_went_wrong),
                        errorHint = AppResources.getString(R.string.something_went_wrong_please_try_again_later),
                        errorImage = R.drawable.internet_unavailable))
        }

        // Every ApiResult.Error becomes an ErrorScreenDataHolder with true first, the error's
        // message second and the full ErrorDetails third; Success passes its data through
        // unchanged.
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

    // Uses the same flow as fetchSettings but calls getContractCalendarSchedules with page and
    // recordId and yields a CalendarEvents body.
    override suspend fun updateSettings(page: String, recordId: String): ApiResponse<CalendarEvents>
    {
        val result = try
        {
            // Same offline short-circuit: no request is sent when the connectivity check fails.
            if (!AppResources.isNetworkAvailable())
            {
                ApiResult.Error(
                    ErrorDetails(
                        errorMessage = AppResources.getString(R.string.network_error),
                        errorHint = AppResources.getString(R.string.please_check_your_internet_connection_and_try_again_later),
                        errorImage = R.drawable.internet_unavailable))
            }
            else
            {
                val response = dashboardApi.getContractCalendarSchedules(
                    page,
                    recordId)

                if (response.isSuccessful)
                {
                    // A null body on a successful status is reported with the offline error
                    // details rather than as success.
                    response.body()?.let {data ->  ApiResult.Success(data)}
                        ?: ApiResult.Error(
                            ErrorDetails(
                                errorMessage = AppResources.getString(R.string.network_error),
                                errorHint = AppResources.getString(R.string.please_check_your_internet_connection_and_try_again_later),
                                errorImage = R.drawable.internet_unavailable))
                }
                else
                {
                    val statusCode = response.code()
                    val errorBody = response.errorBody()
                    // As in fetchSettings, only a 400 can set the auth flag; every other failing
                    // status is mapped without that check.
                    if (statusCode == 400)
                    {
                        if (buildErrorDetails(
                                httpStatusCode = statusCode,
                                errorBody = errorBody).errorMessage == "INVALID AUTH CODE")
                        {
                            // Setting the shared flag does not stop this method from returning the
                            // error below.
                            AuthState.invalidAuthCode.value = true
                        }
                        ApiResult.Error(
                            error =
                                buildErrorDetails(
                                    httpStatusCode = response.code(),
                                    errorBody = response.errorBody()))
                    }
                    else
                    {
                        ApiResult.Error(error = buildErrorDetails(
                            httpStatusCode = statusCode,
                            errorBody = errorBody))
                    }
                }
            }
        }
        catch (e: CancellationException)
        {
            // Cancellation is rethrown so the catch that follows does not swallow it.
            throw e
        }
        catch (e: Exception)
        {
            // Any other exception becomes the generic error. The caller never sees the exception itself.
            ApiResult.Error(
                ErrorDetails(
                    errorMessage = AppResources.getString(R.string.something_went_wrong),
                    errorHint = AppResources.getString(R.string.something_went_wrong_please_try_again_later),
                    errorImage = R.drawable.internet_unavailable))
        }

        // Converts to ApiResponse the same way as fetchSettings, so error screens receive
        // identical holder fields from every method.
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

    // Uses the same flow again, here calling getContractCalendarEvents with page and recordId and
    // returning its CalendarEvents.
    override suspend fun deleteSettings(page: String, recordId: String): ApiResponse<CalendarEvents>
    {
        val result = try
        {
            if (!AppResources.isNetworkAvailable())
            {
                ApiResult.Error(
                    ErrorDetails(
                        errorMessage = AppResources.getString(R.string.network_error),
                        errorHint = AppResources.getString(R.string.please_check_your_internet_connection_and_try_again_later),
                        errorImage = R.drawable.internet_unavailable))
            }
            else
            {
                val response = dashboardApi.getContractCalendarEvents(
                    page,
                    recordId)

                // Only a successful status with a non-null body produces ApiResponse.Success in
                // this method.
                if (response.isSuccessful)
                {
                    response.body()?.let {data ->  ApiResult.Success(data)}
                        ?: ApiResult.Error(
                            ErrorDetails(
                                errorMessage = AppResources.getString(R.string.network_error),
                                errorHint = AppResources.getString(R.string.please_check_your_internet_connection_and_try_again_later),
                                errorImage = R.drawable.internet_unavailable))
                }
                else
                {
                    val statusCode = response.code()
                    val errorBody = response.errorBody()
                    // A 400 whose mapped message equals "INVALID AUTH CODE" sets the flag; any
                    // other 400 message returns the error without it.
                    if (statusCode == 400)
                    {
                        if (buildErrorDetails(
                                httpStatusCode = statusCode,
                                errorBody = errorBody).errorMessage == "INVALID AUTH CODE")
                        {
                            AuthState.invalidAuthCode.value = true
                        }
                        ApiResult.Error(
                            error =
                                buildErrorDetails(
                                    httpStatusCode = response.code(),
                                    errorBody = response.errorBody()))
                    }
                    else
                    {
                        ApiResult.Error(error = buildErrorDetails(
                            httpStatusCode = statusCode,
                            errorBody = errorBody))
                    }
                }
            }
        }
        catch (e: CancellationException)
        {
            // Cancellation is rethrown here, not converted into the generic error.
            throw e
        }
        catch (e: Exception)
        {
            // The generic error replaces any other exception thrown while building the request or
            // reading the response.
            ApiResult.Error(
                ErrorDetails(
                    errorMessage = AppResources.getString(R.string.something_went_wrong),
                    errorHint = AppResources.getString(R.string.something_went_wrong_please_try_again_later),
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

    // Uses the same flow once more, calling getContractCalendarReminders with page and recordId
    // and returning its CalendarEvents.
    override suspend fun resetSettings(page: String, recordId: String): ApiResponse<CalendarEvents>
    {
        val result = try
        {
            // When the check reports no network, the method returns without touching dashboardApi.
            if (!AppResources.isNetworkAvailable())
            {
                ApiResult.Error(
                    ErrorDetails(
                        errorMessage = AppResources.getString(R.string.network_error),
                        errorHint = AppResources.getString(R.string.please_check_your_internet_connection_and_try_again_later),
                        errorImage = R.drawable.internet_unavailable))
            }
            else
            {
                val response = dashboardApi.getContractCalendarReminders(
                    page,
                    recordId)

                if (response.isSuccessful)
                {
                    response.body()?.let {data ->  ApiResult.Success(data)}
                        ?: ApiResult.Error(
                            ErrorDetails(
                                errorMessage = AppResources.getString(R.string.network_error),
                                errorHint = AppResources.getString(R.string.please_check_your_internet_connection_and_try_again_later),
                                errorImage = R.drawable.internet_unavailable))
                }
                else
                {
                    val statusCode = response.code()
                    val errorBody = response.errorBody()
                    // Same 400-only auth check as the other three methods; keep them aligned when
                    // changing the message or status code.
                    if (statusCode == 400)
                    {
                        if (buildErrorDetails(
                                httpStatusCode = statusCode,
                                errorBody = errorBody).errorMessage == "INVALID AUTH CODE")
                        {
                            AuthState.invalidAuthCode.value = true
                        }
                        ApiResult.Error(
                            error =
                                buildErrorDetails(
                                    httpStatusCode = response.code(),
                                    errorBody = response.errorBody()))
                    }
                    else
                    {
                        ApiResult.Error(error = buildErrorDetails(
                            httpStatusCode = statusCode,
                            errorBody = errorBody))
                    }
                }
            }
        }
        catch (e: CancellationException)
        {
            throw e
        }
        catch (e: Exception)
        {
            // Offline, empty-body and thrown-exception errors all reuse internet_unavailable, so
            // the image cannot tell the causes apart; only the message and hint strings differ.
            ApiResult.Error(
                ErrorDetails(
                    errorMessage = AppResources.getString(R.string.something_went_wrong),
                    errorHint = AppResources.getString(R.string.something_went_wrong_please_try_again_later),
                    errorImage = R.drawable.internet_unavailable))
        }

        // The caller only ever sees ApiResponse, never the intermediate ApiResult or a thrown
        // exception apart from cancellation.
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
