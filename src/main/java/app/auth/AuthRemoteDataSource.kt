/*
 * Turns calls on ApiService into ApiResponse values for the StatsSyncService interface. Every
 * method follows one pipeline: check connectivity through AppResources, call one ApiService
 * endpoint, turn the response into an ApiResult (the body on success, a fixed error when a
 * successful response has no body, or an error built by ErrorMapper), then convert that ApiResult
 * into an ApiResponse whose errors are wrapped in an ErrorScreenDataHolder. The only state
 * involved is the lateinit service field and the shared AuthState.invalidAuthCode flag, which is
 * set when a 400 response maps to the message "INVALID AUTH CODE". Every failure except coroutine
 * cancellation comes back as an error result rather than being thrown.
 */
package app.auth

import com.google.gson.JsonObject
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import app.api.ApiService
import com.zoho.common.model.ActiveUserList
import com.zoho.common.model.CounterPartyListModel
import com.zoho.common.model.UserListModel
import com.zoho.common.model.countrylistdata.CountryListResponse
import com.zoho.common.model.creatingneworgresponse.CreateNewOrgResponse
import com.zoho.common.model.onboardingresponse.OnBoardingResponse
import com.zoho.common.model.orginfo.OrgInfoResponse
import com.zoho.common.model.successTypeResponse.CheckOrgAvailabilityResponse
import com.zoho.common.model.timeZones.TimeZoneResponse
import app.api.ErrorMapper
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.errorhandler.ApiResult
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import app.resources.AppResources
import auth.session2.AuthState
import analytics.sync.StatsSyncService

/**
 * Keeps no per-call state in fields. Each suspend method works only on its locals, the service
 * field and the shared AuthState flag, so the methods can be called in any order once service is
 * set.
 */
class AuthRemoteDataSource : StatsSyncService {

    /**
     * This must be assigned before any method runs while a network is available. If it is not,
     * reading it throws UninitializedPropertyAccessException inside the try, and the caller gets
     * an error result carrying that exception's message instead of a crash.
     */
    lateinit var service: ApiService

    /**
     * Calls getActiveUsersByRole with no arguments and returns its ActiveUserList body. The try,
     * status handling and conversion steps here are repeated in every method below, so a change to
     * error handling must be made in each of them to keep results consistent.
     */
    override suspend fun uploadCrashStats(): ApiResponse<ActiveUserList> {
        // try is used as an expression: the ApiResult from whichever branch or catch block runs
        // last becomes __result, and only the final when turns it into the ApiResponse the caller
        // sees.
        val __result = try {
            // When the device reports no network, ApiService is never called and the
            // no-network error is returned.
            if (!AppResources.isNetworkAvailable()) {
                // The catch block below produces the same message, image and hint for an
                // IOException, so a caller cannot tell a failed offline check from a failed
                // connection by the error text alone.
                ApiResult.Error(ErrorDetails(
                    errorMessage = AppResources.getString(R.string.err_no_network),
                    errorImage = R.drawable.ic_cross_circle_green,
                    errorHint = AppResources.getString(R.string.err_no_server_resp)
                ))
            } else {
                // Any exception from this suspend call goes to the catch blocks, not to the status
                // checks that follow.
                val result = service.getActiveUsersByRole()
                // A successful status with a null body is reported as the invalid-auth-code error
                // rather than as success, so a caller never receives Success with null data.
                if (result.isSuccessful) {
                    (result.body())?.let { ApiResult.Success(it) }
                        ?: ApiResult.Error(ErrorDetails(
                            errorMessage = AppResources.getString(R.string.err_auth_code_invalid),
                            errorImage = R.drawable.ic_cross_circle_green,
                            errorHint = AppResources.getString(R.string.err_auth_code_invalid_dsc)
                        ))
                } else {
                    // Only a response that isSuccessful rejected reaches this branch; its status
                    // code and raw error body are handed to ErrorMapper unchanged.
                    val statusCode = result.code()
                    val errorBodyStr = result.errorBody()

                    // Only a 400 status is checked for the auth-code case: a 401 or 500, for
                    // example, goes straight to the mapped error and leaves AuthState untouched.
                    if (statusCode == 400) {
                        // These details serve only the comparison below. The error that is
                        // actually returned comes from a separate ErrorMapper call after this
                        // block.
                        val errorDetails = ErrorMapper.buildErrorDetails(statusCode, errorBodyStr)
                        // The comparison is exact and case-sensitive, so a mapped message of
                        // "Invalid auth code", or one with extra spaces, does not set the flag.
                        if (errorDetails.errorMessage == "INVALID AUTH CODE") {
                            // Sets the shared flag that other code can observe. This class only
                            // ever sets it to true, and the error result is still returned
                            // afterwards.
                            AuthState.invalidAuthCode.value = true
                        }
                    }

                    // Trace: a 400 whose body maps to "INVALID AUTH CODE" sets the flag and
                    // returns that mapped error; a 403 returns its mapped error with no change to
                    // the flag.
                    ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBodyStr))
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine stops instead of getting a result.
            throw e
        } catch (e: Exception) {
            // Any other Exception thrown in the try, including one from the service call or from
            // reading the response, ends up here. An IOException becomes the no-network /
            // no-server-response error; any other keeps its own message.
            ApiResult.Error(ErrorDetails(
                errorMessage = if (e is IOException) AppResources.getString(R.string.err_no_network) else e.message ?: e.toString(),
                errorImage = R.drawable.ic_cross_circle_green,
                errorHint = AppResources.getString(R.string.err_no_server_resp)
            ))
        }

        // Converts the internal ApiResult into the ApiResponse that callers see. Success data
        // passes through unchanged, an error becomes an ErrorScreenDataHolder built from true, the
        // error's message and the full ErrorDetails, and NetworkError carries its networkConnected
        // value across.
        return when (__result) {
            is ApiResult.Success -> ApiResponse.Success(__result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    true,
                    __result.error.errorMessage,
                    __result.error
                )
            )
            is ApiResult.NetworkError -> ApiResponse.NetworkError(__result.networkConnected)
        }
    }

    /**
     * Passes digest to checkOrgAvailability and returns the CheckOrgAvailabilityResponse body.
     * Nothing here validates digest, so an empty string is sent as given.
     */
    override suspend fun uploadCrashStatsForApp(digest: String): ApiResponse<CheckOrgAvailabilityResponse> {
        val __result = try {
            // Connectivity is checked before service is read, so while offline this method returns
            // the no-network error even if service was never assigned.
            if (!AppResources.isNetworkAvailable()) {
                ApiResult.Error(ErrorDetails(
                    errorMessage = AppResources.getString(R.string.err_no_network),
                    errorImage = R.drawable.ic_cross_circle_green,
                    errorHint = AppResources.getString(R.string.err_no_server_resp)
                ))
            } else {
                // digest is the only argument and reaches the endpoint unchanged; any formatting
                // it needs must be done before this call.
                val result = service.checkOrgAvailability(digest)
                if (result.isSuccessful) {
                    (result.body())?.let { ApiResult.Success(it) }
                        ?: ApiResult.Error(ErrorDetails(
                            errorMessage = AppResources.getString(R.string.err_auth_code_invalid),
                            errorImage = R.drawable.ic_cross_circle_green,
                            errorHint = AppResources.getString(R.string.err_auth_code_invalid_dsc)
                        ))
                } else {
                    val statusCode = result.code()
                    val errorBodyStr = result.errorBody()

                    // This check runs before the error result is built, so anything watching
                    // AuthState.invalidAuthCode sees the change before this call returns its
                    // error.
                    if (statusCode == 400) {
                        val errorDetails = ErrorMapper.buildErrorDetails(statusCode, errorBodyStr)
                        if (errorDetails.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                        }
                    }

                    ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBodyStr))
                }
            }
        } catch (e: CancellationException) {
            // CancellationException must be caught before Exception: it is itself an Exception
            // subclass and would otherwise be turned into an error result, which would keep the
            // cancelled coroutine from stopping.
            throw e
        } catch (e: Exception) {
            // Example: an IllegalStateException with the message "bad json" gives errorMessage
            // "bad json", and one with a null message falls back to toString(), which at least
            // includes the exception's class name.
            ApiResult.Error(ErrorDetails(
                errorMessage = if (e is IOException) AppResources.getString(R.string.err_no_network) else e.message ?: e.toString(),
                errorImage = R.drawable.ic_cross_circle_green,
                errorHint = AppResources.getString(R.string.err_no_server_resp)
            ))
        }

        // The first ErrorScreenDataHolder argument is true for every error here, whatever caused
        // it: an offline check, a missing body, a mapped status or a caught exception.
        return when (__result) {
            is ApiResult.Success -> ApiResponse.Success(__result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    true,
                    __result.error.errorMessage,
                    __result.error
                )
            )
            is ApiResult.NetworkError -> ApiResponse.NetworkError(__result.networkConnected)
        }
    }

    /**
     * Calls getCurrentUser and returns its UserListModel body. Apart from the endpoint and the
     * result type, the steps match uploadCrashStats.
     */
    override suspend fun uploadNonFatalStats(): ApiResponse<UserListModel> {
        val __result = try {
            if (!AppResources.isNetworkAvailable()) {
                ApiResult.Error(ErrorDetails(
                    errorMessage = AppResources.getString(R.string.err_no_network),
                    errorImage = R.drawable.ic_cross_circle_green,
                    errorHint = AppResources.getString(R.string.err_no_server_resp)
                ))
            } else {
                // Takes no arguments, so the request depends only on how ApiService and its client
                // are configured.
                val result = service.getCurrentUser()
                // isSuccessful alone chooses the branch; the status code is read only on the
                // failure path.
                if (result.isSuccessful) {
                    (result.body())?.let { ApiResult.Success(it) }
                        ?: ApiResult.Error(ErrorDetails(
                            errorMessage = AppResources.getString(R.string.err_auth_code_invalid),
                            errorImage = R.drawable.ic_cross_circle_green,
                            errorHint = AppResources.getString(R.string.err_auth_code_invalid_dsc)
                        ))
                } else {
                    val statusCode = result.code()
                    val errorBodyStr = result.errorBody()

                    // statusCode is compared by value, so only exactly 400 enters this check; a
                    // 409 or 422 does not.
                    if (statusCode == 400) {
                        val errorDetails = ErrorMapper.buildErrorDetails(statusCode, errorBodyStr)
                        if (errorDetails.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                        }
                    }

                    // On this path the returned error always comes from ErrorMapper, so how a
                    // status code and body become a message, image and hint is decided there, not
                    // in this class.
                    ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBodyStr))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Besides the service call, this catch also covers body() and the AppResources lookups
            // made inside the try.
            ApiResult.Error(ErrorDetails(
                errorMessage = if (e is IOException) AppResources.getString(R.string.err_no_network) else e.message ?: e.toString(),
                errorImage = R.drawable.ic_cross_circle_green,
                errorHint = AppResources.getString(R.string.err_no_server_resp)
            ))
        }

        return when (__result) {
            is ApiResult.Success -> ApiResponse.Success(__result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    true,
                    __result.error.errorMessage,
                    __result.error
                )
            )
            is ApiResult.NetworkError -> ApiResponse.NetworkError(__result.networkConnected)
        }
    }

    /**
     * Wraps digest in a new Gson JsonObject and sends it to joinOrg, returning the
     * CreateNewOrgResponse body.
     */
    override suspend fun uploadNonFatalStatsForApp(digest: String): ApiResponse<CreateNewOrgResponse> {
        // Built before the try and before the connectivity check, so the object is created even
        // when the call ends with the no-network error. Example: digest "abc" produces the JSON
        // {"digest":"abc"}.
        val requestBody = JsonObject().apply {
            addProperty("digest", digest)
        }
        val __result = try {
            if (!AppResources.isNetworkAvailable()) {
                ApiResult.Error(ErrorDetails(
                    errorMessage = AppResources.getString(R.string.err_no_network),
                    errorImage = R.drawable.ic_cross_circle_green,
                    errorHint = AppResources.getString(R.string.err_no_server_resp)
                ))
            } else {
                // saveStats uses the same joinOrg endpoint but sends a JsonObject built by its
                // caller instead of this one-property body.
                val result = service.joinOrg(requestBody)
                if (result.isSuccessful) {
                    (result.body())?.let { ApiResult.Success(it) }
                        ?: ApiResult.Error(ErrorDetails(
                            errorMessage = AppResources.getString(R.string.err_auth_code_invalid),
                            errorImage = R.drawable.ic_cross_circle_green,
                            errorHint = AppResources.getString(R.string.err_auth_code_invalid_dsc)
                        ))
                } else {
                    val statusCode = result.code()
                    val errorBodyStr = result.errorBody()

                    // The auth-code check is the same as in the other methods, so a 400 from
                    // joinOrg can set the shared flag even though this request carries only a
                    // digest.
                    if (statusCode == 400) {
                        val errorDetails = ErrorMapper.buildErrorDetails(statusCode, errorBodyStr)
                        if (errorDetails.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                        }
                    }

                    ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBodyStr))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // An IOException from joinOrg, such as a dropped connection, ends here with the
            // no-network message, not with a mapped server error.
            ApiResult.Error(ErrorDetails(
                errorMessage = if (e is IOException) AppResources.getString(R.string.err_no_network) else e.message ?: e.toString(),
                errorImage = R.drawable.ic_cross_circle_green,
                errorHint = AppResources.getString(R.string.err_no_server_resp)
            ))
        }

        // The data in a Success result is the body object returned by joinOrg, passed on without
        // any transformation.
        return when (__result) {
            is ApiResult.Success -> ApiResponse.Success(__result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    true,
                    __result.error.errorMessage,
                    __result.error
                )
            )
            is ApiResult.NetworkError -> ApiResponse.NetworkError(__result.networkConnected)
        }
    }

    /**
     * Sends the caller's payload to joinOrg unchanged and returns the CreateNewOrgResponse body.
     * Unlike uploadNonFatalStatsForApp, the request contents are left entirely to the caller.
     */
    override suspend fun saveStats(payload: JsonObject): ApiResponse<CreateNewOrgResponse> {
        val __result = try {
            if (!AppResources.isNetworkAvailable()) {
                ApiResult.Error(ErrorDetails(
                    errorMessage = AppResources.getString(R.string.err_no_network),
                    errorImage = R.drawable.ic_cross_circle_green,
                    errorHint = AppResources.getString(R.string.err_no_server_resp)
                ))
            } else {
                // No check is made on payload here, so an empty JsonObject is sent as {}.
                val result = service.joinOrg(payload)
                if (result.isSuccessful) {
                    (result.body())?.let { ApiResult.Success(it) }
                        ?: ApiResult.Error(ErrorDetails(
                            errorMessage = AppResources.getString(R.string.err_auth_code_invalid),
                            errorImage = R.drawable.ic_cross_circle_green,
                            errorHint = AppResources.getString(R.string.err_auth_code_invalid_dsc)
                        ))
                } else {
                    val statusCode = result.code()
                    val errorBodyStr = result.errorBody()

                    // The result type is the same as in uploadNonFatalStatsForApp, so callers of
                    // either method handle the flag and error results the same way.
                    if (statusCode == 400) {
                        val errorDetails = ErrorMapper.buildErrorDetails(statusCode, errorBodyStr)
                        if (errorDetails.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                        }
                    }

                    ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBodyStr))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // On this path the hint is always the no-server-response text, while the message is
            // either the no-network text or the exception's own message.
            ApiResult.Error(ErrorDetails(
                errorMessage = if (e is IOException) AppResources.getString(R.string.err_no_network) else e.message ?: e.toString(),
                errorImage = R.drawable.ic_cross_circle_green,
                errorHint = AppResources.getString(R.string.err_no_server_resp)
            ))
        }

        return when (__result) {
            is ApiResult.Success -> ApiResponse.Success(__result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    true,
                    __result.error.errorMessage,
                    __result.error
                )
            )
            is ApiResult.NetworkError -> ApiResponse.NetworkError(__result.networkConnected)
        }
    }

    /**
     * Calls searchCounterParties with appId as the first argument and null for the remaining
     * seven, returning the CounterPartyListModel body.
     */
    override suspend fun deleteStatsForApp(appId: String): ApiResponse<CounterPartyListModel> {
        val __result = try {
            if (!AppResources.isNetworkAvailable()) {
                ApiResult.Error(ErrorDetails(
                    errorMessage = AppResources.getString(R.string.err_no_network),
                    errorImage = R.drawable.ic_cross_circle_green,
                    errorHint = AppResources.getString(R.string.err_no_server_resp)
                ))
            } else {
                // What null means for each of the seven trailing parameters is set by the
                // ApiService declaration; this method never fills them in.
                val result = service.searchCounterParties(appId, null, null, null, null, null, null, null)
                if (result.isSuccessful) {
                    (result.body())?.let { ApiResult.Success(it) }
                        ?: ApiResult.Error(ErrorDetails(
                            errorMessage = AppResources.getString(R.string.err_auth_code_invalid),
                            errorImage = R.drawable.ic_cross_circle_green,
                            errorHint = AppResources.getString(R.string.err_auth_code_invalid_dsc)
                        ))
                } else {
                    val statusCode = result.code()
                    val errorBodyStr = result.errorBody()

                    // A 400 from this search is handled like any other endpoint's 400, so a
                    // matching mapped message sets the shared flag here too.
                    if (statusCode == 400) {
                        val errorDetails = ErrorMapper.buildErrorDetails(statusCode, errorBodyStr)
                        if (errorDetails.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                        }
                    }

                    ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBodyStr))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Error(ErrorDetails(
                errorMessage = if (e is IOException) AppResources.getString(R.string.err_no_network) else e.message ?: e.toString(),
                errorImage = R.drawable.ic_cross_circle_green,
                errorHint = AppResources.getString(R.string.err_no_server_resp)
            ))
        }

        // A successful search reaches the caller as ApiResponse.Success holding the
        // CounterPartyListModel exactly as the service returned it.
        return when (__result) {
            is ApiResult.Success -> ApiResponse.Success(__result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    true,
                    __result.error.errorMessage,
                    __result.error
                )
            )
            is ApiResult.NetworkError -> ApiResponse.NetworkError(__result.networkConnected)
        }
    }

    /**
     * Calls getOrgInfo with no arguments and returns the OrgInfoResponse body, using the same
     * status and error mapping as the other methods.
     */
    override suspend fun uploadAnrStats(): ApiResponse<OrgInfoResponse> {
        val __result = try {
            if (!AppResources.isNetworkAvailable()) {
                ApiResult.Error(ErrorDetails(
                    errorMessage = AppResources.getString(R.string.err_no_network),
                    errorImage = R.drawable.ic_cross_circle_green,
                    errorHint = AppResources.getString(R.string.err_no_server_resp)
                ))
            } else {
                // If service has not been assigned, reading it here throws inside the try; the
                // network check has already passed by this point.
                val result = service.getOrgInfo()
                if (result.isSuccessful) {
                    (result.body())?.let { ApiResult.Success(it) }
                        ?: ApiResult.Error(ErrorDetails(
                            errorMessage = AppResources.getString(R.string.err_auth_code_invalid),
                            errorImage = R.drawable.ic_cross_circle_green,
                            errorHint = AppResources.getString(R.string.err_auth_code_invalid_dsc)
                        ))
                } else {
                    val statusCode = result.code()
                    val errorBodyStr = result.errorBody()

                    // The auth-code check runs for every 400 from getOrgInfo, even though this
                    // request carries no code.
                    if (statusCode == 400) {
                        val errorDetails = ErrorMapper.buildErrorDetails(statusCode, errorBodyStr)
                        if (errorDetails.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                        }
                    }

                    ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBodyStr))
                }
            }
        } catch (e: CancellationException) {
            // Without this rethrow, cancelling the caller's scope during a request would produce
            // an error-screen result instead of stopping the coroutine.
            throw e
        } catch (e: Exception) {
            // An IOException and any other exception both end up as errors with the same image;
            // only the message tells them apart.
            ApiResult.Error(ErrorDetails(
                errorMessage = if (e is IOException) AppResources.getString(R.string.err_no_network) else e.message ?: e.toString(),
                errorImage = R.drawable.ic_cross_circle_green,
                errorHint = AppResources.getString(R.string.err_no_server_resp)
            ))
        }

        return when (__result) {
            is ApiResult.Success -> ApiResponse.Success(__result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    true,
                    __result.error.errorMessage,
                    __result.error
                )
            )
            is ApiResult.NetworkError -> ApiResponse.NetworkError(__result.networkConnected)
        }
    }

    /**
     * Calls getOnboarding with no arguments and returns the OnBoardingResponse body.
     */
    override suspend fun uploadSessionStats(): ApiResponse<OnBoardingResponse> {
        val __result = try {
            if (!AppResources.isNetworkAvailable()) {
                ApiResult.Error(ErrorDetails(
                    errorMessage = AppResources.getString(R.string.err_no_network),
                    errorImage = R.drawable.ic_cross_circle_green,
                    errorHint = AppResources.getString(R.string.err_no_server_resp)
                ))
            } else {
                // A successful response with no body here returns the invalid-auth-code message,
                // the same as every other endpoint in this class.
                val result = service.getOnboarding()
                if (result.isSuccessful) {
                    (result.body())?.let { ApiResult.Success(it) }
                        ?: ApiResult.Error(ErrorDetails(
                            errorMessage = AppResources.getString(R.string.err_auth_code_invalid),
                            errorImage = R.drawable.ic_cross_circle_green,
                            errorHint = AppResources.getString(R.string.err_auth_code_invalid_dsc)
                        ))
                } else {
                    val statusCode = result.code()
                    val errorBodyStr = result.errorBody()

                    // Handled only for status 400; other client errors such as 404 pass straight
                    // to the mapped error.
                    if (statusCode == 400) {
                        val errorDetails = ErrorMapper.buildErrorDetails(statusCode, errorBodyStr)
                        if (errorDetails.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                        }
                    }

                    ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBodyStr))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Error(ErrorDetails(
                errorMessage = if (e is IOException) AppResources.getString(R.string.err_no_network) else e.message ?: e.toString(),
                errorImage = R.drawable.ic_cross_circle_green,
                errorHint = AppResources.getString(R.string.err_no_server_resp)
            ))
        }

        // An error result from getOnboarding reaches the caller only through
        // ErrorScreenDataHolder, never as a thrown exception.
        return when (__result) {
            is ApiResult.Success -> ApiResponse.Success(__result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    true,
                    __result.error.errorMessage,
                    __result.error
                )
            )
            is ApiResult.NetworkError -> ApiResponse.NetworkError(__result.networkConnected)
        }
    }

    /**
     * Calls getActiveUsers and returns an ActiveUserList, the same type that uploadCrashStats
     * returns from getActiveUsersByRole, so these two methods reach different endpoints behind one
     * result type.
     */
    override suspend fun uploadEngagementStats(): ApiResponse<ActiveUserList> {
        val __result = try {
            if (!AppResources.isNetworkAvailable()) {
                ApiResult.Error(ErrorDetails(
                    errorMessage = AppResources.getString(R.string.err_no_network),
                    errorImage = R.drawable.ic_cross_circle_green,
                    errorHint = AppResources.getString(R.string.err_no_server_resp)
                ))
            } else {
                // Takes no arguments, so the request does not depend on anything this method
                // receives.
                val result = service.getActiveUsers()
                if (result.isSuccessful) {
                    (result.body())?.let { ApiResult.Success(it) }
                        ?: ApiResult.Error(ErrorDetails(
                            errorMessage = AppResources.getString(R.string.err_auth_code_invalid),
                            errorImage = R.drawable.ic_cross_circle_green,
                            errorHint = AppResources.getString(R.string.err_auth_code_invalid_dsc)
                        ))
                } else {
                    val statusCode = result.code()
                    val errorBodyStr = result.errorBody()

                    // The same 400 check as above; the flag is set before the mapped error is
                    // built and returned.
                    if (statusCode == 400) {
                        val errorDetails = ErrorMapper.buildErrorDetails(statusCode, errorBodyStr)
                        if (errorDetails.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                        }
                    }

                    ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBodyStr))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A CancellationException never reaches this block, because the catch above it
            // rethrows it first.
            ApiResult.Error(ErrorDetails(
                errorMessage = if (e is IOException) AppResources.getString(R.string.err_no_network) else e.message ?: e.toString(),
                errorImage = R.drawable.ic_cross_circle_green,
                errorHint = AppResources.getString(R.string.err_no_server_resp)
            ))
        }

        return when (__result) {
            is ApiResult.Success -> ApiResponse.Success(__result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    true,
                    __result.error.errorMessage,
                    __result.error
                )
            )
            is ApiResult.NetworkError -> ApiResponse.NetworkError(__result.networkConnected)
        }
    }

    /**
     * Calls getCountries with no arguments and returns the CountryListResponse body.
     */
    override suspend fun uploadUserInfo(): ApiResponse<CountryListResponse> {
        val __result = try {
            if (!AppResources.isNetworkAvailable()) {
                ApiResult.Error(ErrorDetails(
                    errorMessage = AppResources.getString(R.string.err_no_network),
                    errorImage = R.drawable.ic_cross_circle_green,
                    errorHint = AppResources.getString(R.string.err_no_server_resp)
                ))
            } else {
                // The response is checked with isSuccessful before body() is read, so an error
                // reply is never mistaken for a country list.
                val result = service.getCountries()
                if (result.isSuccessful) {
                    (result.body())?.let { ApiResult.Success(it) }
                        ?: ApiResult.Error(ErrorDetails(
                            errorMessage = AppResources.getString(R.string.err_auth_code_invalid),
                            errorImage = R.drawable.ic_cross_circle_green,
                            errorHint = AppResources.getString(R.string.err_auth_code_invalid_dsc)
                        ))
                } else {
                    val statusCode = result.code()
                    val errorBodyStr = result.errorBody()

                    // As in the other methods, a 400 whose mapped message is "INVALID AUTH CODE"
                    // sets the shared flag; nothing in this class clears it.
                    if (statusCode == 400) {
                        val errorDetails = ErrorMapper.buildErrorDetails(statusCode, errorBodyStr)
                        if (errorDetails.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                        }
                    }

                    ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBodyStr))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Error(ErrorDetails(
                errorMessage = if (e is IOException) AppResources.getString(R.string.err_no_network) else e.message ?: e.toString(),
                errorImage = R.drawable.ic_cross_circle_green,
                errorHint = AppResources.getString(R.string.err_no_server_resp)
            ))
        }

        // The ErrorDetails in the result keeps the image and hint chosen above, so the error
        // screen can show all three parts.
        return when (__result) {
            is ApiResult.Success -> ApiResponse.Success(__result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    true,
                    __result.error.errorMessage,
                    __result.error
                )
            )
            is ApiResult.NetworkError -> ApiResponse.NetworkError(__result.networkConnected)
        }
    }

    /**
     * Sends userInfo to createServiceOrg unchanged and returns the CreateNewOrgResponse body, the
     * same result type as the two methods that call joinOrg.
     */
    override suspend fun saveUserInfo(userInfo: JsonObject): ApiResponse<CreateNewOrgResponse> {
        val __result = try {
            if (!AppResources.isNetworkAvailable()) {
                ApiResult.Error(ErrorDetails(
                    errorMessage = AppResources.getString(R.string.err_no_network),
                    errorImage = R.drawable.ic_cross_circle_green,
                    errorHint = AppResources.getString(R.string.err_no_server_resp)
                ))
            } else {
                // userInfo is passed as given; no fields are added to it or checked here.
                val result = service.createServiceOrg(userInfo)
                if (result.isSuccessful) {
                    (result.body())?.let { ApiResult.Success(it) }
                        ?: ApiResult.Error(ErrorDetails(
                            errorMessage = AppResources.getString(R.string.err_auth_code_invalid),
                            errorImage = R.drawable.ic_cross_circle_green,
                            errorHint = AppResources.getString(R.string.err_auth_code_invalid_dsc)
                        ))
                } else {
                    val statusCode = result.code()
                    val errorBodyStr = result.errorBody()

                    // A 400 from this endpoint goes through the same auth-code comparison and may
                    // set the shared flag.
                    if (statusCode == 400) {
                        val errorDetails = ErrorMapper.buildErrorDetails(statusCode, errorBodyStr)
                        if (errorDetails.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                        }
                    }

                    ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBodyStr))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // With a null message, the fallback toString() keeps the error text non-null, so
            // ErrorScreenDataHolder always receives some message.
            ApiResult.Error(ErrorDetails(
                errorMessage = if (e is IOException) AppResources.getString(R.string.err_no_network) else e.message ?: e.toString(),
                errorImage = R.drawable.ic_cross_circle_green,
                errorHint = AppResources.getString(R.string.err_no_server_resp)
            ))
        }

        return when (__result) {
            is ApiResult.Success -> ApiResponse.Success(__result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    true,
                    __result.error.errorMessage,
                    __result.error
                )
            )
            is ApiResult.NetworkError -> ApiResponse.NetworkError(__result.networkConnected)
        }
    }

    /**
     * Calls searchMemberCounterParties with userId first and null for its other seven arguments,
     * returning the CounterPartyListModel body.
     */
    override suspend fun deleteUserInfo(userId: String): ApiResponse<CounterPartyListModel> {
        val __result = try {
            if (!AppResources.isNetworkAvailable()) {
                ApiResult.Error(ErrorDetails(
                    errorMessage = AppResources.getString(R.string.err_no_network),
                    errorImage = R.drawable.ic_cross_circle_green,
                    errorHint = AppResources.getString(R.string.err_no_server_resp)
                ))
            } else {
                // Has the same argument shape as the searchCounterParties call in
                // deleteStatsForApp: one id followed by seven nulls whose meaning is set by
                // ApiService.
                val result = service.searchMemberCounterParties(userId, null, null, null, null, null, null, null)
                if (result.isSuccessful) {
                    (result.body())?.let { ApiResult.Success(it) }
                        ?: ApiResult.Error(ErrorDetails(
                            errorMessage = AppResources.getString(R.string.err_auth_code_invalid),
                            errorImage = R.drawable.ic_cross_circle_green,
                            errorHint = AppResources.getString(R.string.err_auth_code_invalid_dsc)
                        ))
                } else {
                    val statusCode = result.code()
                    val errorBodyStr = result.errorBody()

                    // The flag is set only inside this 400 branch; a successful search leaves
                    // AuthState unchanged.
                    if (statusCode == 400) {
                        val errorDetails = ErrorMapper.buildErrorDetails(statusCode, errorBodyStr)
                        if (errorDetails.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                        }
                    }

                    ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBodyStr))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Error(ErrorDetails(
                errorMessage = if (e is IOException) AppResources.getString(R.string.err_no_network) else e.message ?: e.toString(),
                errorImage = R.drawable.ic_cross_circle_green,
                errorHint = AppResources.getString(R.string.err_no_server_resp)
            ))
        }

        // The result type matches deleteStatsForApp, so callers can handle both search results
        // with the same code.
        return when (__result) {
            is ApiResult.Success -> ApiResponse.Success(__result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    true,
                    __result.error.errorMessage,
                    __result.error
                )
            )
            is ApiResult.NetworkError -> ApiResponse.NetworkError(__result.networkConnected)
        }
    }

    /**
     * Calls getTimeZones with no arguments and returns the TimeZoneResponse body.
     */
    override suspend fun flushPendingStats(): ApiResponse<TimeZoneResponse> {
        val __result = try {
            if (!AppResources.isNetworkAvailable()) {
                ApiResult.Error(ErrorDetails(
                    errorMessage = AppResources.getString(R.string.err_no_network),
                    errorImage = R.drawable.ic_cross_circle_green,
                    errorHint = AppResources.getString(R.string.err_no_server_resp)
                ))
            } else {
                // Like the other calls, this runs only after the connectivity check has passed.
                val result = service.getTimeZones()
                if (result.isSuccessful) {
                    (result.body())?.let { ApiResult.Success(it) }
                        ?: ApiResult.Error(ErrorDetails(
                            errorMessage = AppResources.getString(R.string.err_auth_code_invalid),
                            errorImage = R.drawable.ic_cross_circle_green,
                            errorHint = AppResources.getString(R.string.err_auth_code_invalid_dsc)
                        ))
                } else {
                    val statusCode = result.code()
                    val errorBodyStr = result.errorBody()

                    // The last copy of the auth-code check; it behaves the same as the check in
                    // uploadCrashStats.
                    if (statusCode == 400) {
                        val errorDetails = ErrorMapper.buildErrorDetails(statusCode, errorBodyStr)
                        if (errorDetails.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                        }
                    }

                    ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBodyStr))
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Error(ErrorDetails(
                errorMessage = if (e is IOException) AppResources.getString(R.string.err_no_network) else e.message ?: e.toString(),
                errorImage = R.drawable.ic_cross_circle_green,
                errorHint = AppResources.getString(R.string.err_no_server_resp)
            ))
        }

        // Like every method above, this returns the converted result instead of throwing; only
        // cancellation escapes as an exception.
        return when (__result) {
            is ApiResult.Success -> ApiResponse.Success(__result.data)
            is ApiResult.Error -> ApiResponse.Error(
                ErrorScreenDataHolder(
                    true,
                    __result.error.errorMessage,
                    __result.error
                )
            )
            is ApiResult.NetworkError -> ApiResponse.NetworkError(__result.networkConnected)
        }
    }
}
