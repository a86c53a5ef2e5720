/*
 * Fetches dashboard data for the DocumentApi contract by calling endpoints on the injected
 * ApiService, and turns every outcome into an ApiResponse the UI can show. Every method runs the
 * same pipeline. It checks connectivity through AppResources, makes one suspend call to an
 * endpoint, sorts the reply into success, empty body or HTTP error as an ApiResult, and then maps
 * that ApiResult into ApiResponse. Failure details come either from local string and drawable
 * resources or from ErrorMapper.buildErrorDetails applied to the status code and error body. The
 * only state written outside the call is AuthState.invalidAuthCode, which a 400 carrying the
 * "INVALID AUTH CODE" message sets to true; the class keeps no state of its own, so its methods
 * can be called in any order.
 */
package app.dashboard.data

import app.api.ErrorMapper
import auth.session2.AuthState
import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.errorhandler.ApiResult
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.google.gson.JsonObject
import com.zoho.common.model.ApprovalContractList
import com.zoho.common.model.ContractValueList
import com.zoho.common.model.ContractsStatusList
import com.zoho.common.model.GainOrLossList
import com.zoho.common.model.PendingObligationList
import com.zoho.common.model.UpcomingRenewalsList
import com.zoho.common.model.featureDetails.FeatureDetailResponse
import com.zoho.common.model.plansubscription.PlanSubscriptionResponse
import contract.network.ApiService
import service.api.DocumentApi
import kotlin.coroutines.cancellation.CancellationException

/**
 * The only dependency passed in is dashboardApi, supplied through the constructor, so a different
 * ApiService can be handed in without other changes. AppResources, ErrorMapper and AuthState are
 * reached directly as globals and are not passed in.
 */
class DashboardRepositoryImpl(
    private val dashboardApi: ApiService
) : DocumentApi {

    /**
     * Loads a PendingObligationList through getPendingObligations, which takes no arguments.
     * Offline, empty-body, HTTP-error and exception cases all come back as ApiResponse.Error with
     * showScreen set.
     */
    override suspend fun fetchSession(): ApiResponse<PendingObligationList> {
        // The whole try/catch is an expression: the ApiResult produced by whichever branch ran is
        // the value that the trailing let converts.
        return try {
            // Offline short-circuit: no request is made, and the result reuses the same
            // dashboard_mock strings as an empty body, so the caller cannot tell these two cases
            // apart from the ErrorDetails alone.
            if (!AppResources.isNetworkAvailable()) {
                val cd = ErrorDetails(
                    errorMessage = AppResources.getString(R.string.dashboard_mock_title),
                    errorImage = R.drawable.placeholder_dashboard,
                    errorHint = AppResources.getString(R.string.dashboard_mock_message)
                )
                ApiResult.Error(cd)
            } else {
                // Suspends until the endpoint answers; an exception thrown here skips every branch
                // below and lands in the catch.
                val response = dashboardApi.getPendingObligations()
                // isSuccessful decides between reading body() and reading code() and errorBody();
                // the two halves never mix.
                if (response.isSuccessful) {
                    val body = response.body()
                    // A successful status with no parsed body, such as a reply with no content, is
                    // treated as a failure rather than as a Success holding null, so
                    // ApiResult.Success here always carries a non-null PendingObligationList.
                    if (body != null) {
                        ApiResult.Success(body)
                    } else {
                        val cd = ErrorDetails(
                            errorMessage = AppResources.getString(R.string.dashboard_mock_title),
                            errorImage = R.drawable.placeholder_dashboard,
                            errorHint = AppResources.getString(R.string.dashboard_mock_message)
                        )
                        ApiResult.Error(cd)
                    }
                } else {
                    // Example: a 404 reply skips the 400 check and goes straight to ErrorMapper
                    // with code 404, while a 400 reply is mapped first so that its message can be
                    // inspected.
                    val code = response.code()
                    val errorBody = response.errorBody()
                    // Only status 400 is inspected for the auth message; a 401 or 403 is mapped by
                    // ErrorMapper without touching AuthState.
                    if (code == 400) {
                        val details = ErrorMapper.buildErrorDetails(code, errorBody)
                        // Exact, case-sensitive comparison against the mapped errorMessage, so a
                        // reply whose message differs in case or spacing does not raise the flag.
                        if (details.errorMessage == "INVALID AUTH CODE") {
                            // Raises the shared flag before returning. The error is still returned
                            // as usual, so callers see an ordinary ApiResponse.Error, and anything
                            // observing invalidAuthCode reacts on its own. Nothing in this class
                            // sets the flag back to false.
                            AuthState.invalidAuthCode.value = true
                            ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                        } else {
                            ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                        }
                    } else {
                        ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                    }
                }
            }
        } catch (e: Exception) {
            // Any Exception raised in the try lands here, including ones from AppResources,
            // dashboardApi or ErrorMapper. Coroutine CancellationException is rethrown so that
            // cancellation during the request propagates to the caller.
            // The exception itself is not passed on; only the session_failed strings reach the
            // caller.
            if (e is CancellationException) throw e
            // The exception fallback uses the session_failed strings, which differ from the
            // dashboard_mock strings used for offline and empty-body cases, so the error screen
            // shows which kind of failure occurred.
            val cd = ErrorDetails(
                errorMessage = AppResources.getString(R.string.session_failed_title),
                errorImage = R.drawable.placeholder_dashboard,
                errorHint = AppResources.getString(R.string.session_failed_message)
            )
            // The let below turns ApiResult.Error into ApiResponse.Error, wrapping an
            // ErrorScreenDataHolder with showScreen = true and APIErrorMessage copied from
            // errorMessage. For example, an offline call ends as an error screen whose
            // APIErrorMessage is the dashboard_mock_title string. The NetworkError branch keeps
            // the when exhaustive, since nothing above produces that case.
            ApiResult.Error(cd)
        }.let { it -> when (it) {
            is ApiResult.Success -> ApiResponse.Success(it.data)
            is ApiResult.Error   -> ApiResponse.Error(ErrorScreenDataHolder(showScreen = true, APIErrorMessage = it.error.errorMessage, errorDetails = it.error))
            is ApiResult.NetworkError -> ApiResponse.NetworkError(it.networkConnected)
        } }
    }

    /**
     * Requests getContractActivityReport with the three strings passed through unchanged and in
     * the same order. It returns the raw JsonObject body without parsing it into a model class,
     * and error handling matches fetchSession.
     */
    override suspend fun createDocument(
        firstArg: String,
        secondArg: String,
        thirdArg: String
    ): ApiResponse<JsonObject> {
        return try {
            // Connectivity is checked before the arguments are used, so an offline call returns
            // the mock error whatever strings were passed.
            if (!AppResources.isNetworkAvailable()) {
                val cd = ErrorDetails(
                    errorMessage = AppResources.getString(R.string.dashboard_mock_title),
                    errorImage = R.drawable.placeholder_dashboard,
                    errorHint = AppResources.getString(R.string.dashboard_mock_message)
                )
                ApiResult.Error(cd)
            } else {
                val response = dashboardApi.getContractActivityReport(firstArg, secondArg, thirdArg)
                if (response.isSuccessful) {
                    val body = response.body()
                    // Success carries the JsonObject exactly as received, so callers read its
                    // fields by key.
                    if (body != null) {
                        ApiResult.Success(body)
                    } else {
                        val cd = ErrorDetails(
                            errorMessage = AppResources.getString(R.string.dashboard_mock_title),
                            errorImage = R.drawable.placeholder_dashboard,
                            errorHint = AppResources.getString(R.string.dashboard_mock_message)
                        )
                        ApiResult.Error(cd)
                    }
                } else {
                    val code = response.code()
                    val errorBody = response.errorBody()
                    if (code == 400) {
                        val details = ErrorMapper.buildErrorDetails(code, errorBody)
                        // Same 400 auth check as in the other methods: only the message text
                        // decides whether AuthState.invalidAuthCode flips, not which endpoint was
                        // called.
                        if (details.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                            ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                        } else {
                            ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                        }
                    } else {
                        ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                    }
                }
            }
        } catch (e: Exception) {
            // The rethrow comes before any resource lookup, so a cancelled report request ends
            // without building the session_failed details.
            if (e is CancellationException) throw e
            val cd = ErrorDetails(
                errorMessage = AppResources.getString(R.string.session_failed_title),
                errorImage = R.drawable.placeholder_dashboard,
                errorHint = AppResources.getString(R.string.session_failed_message)
            )
            ApiResult.Error(cd)
        }.let { it -> when (it) {
            is ApiResult.Success -> ApiResponse.Success(it.data)
            is ApiResult.Error   -> ApiResponse.Error(ErrorScreenDataHolder(showScreen = true, APIErrorMessage = it.error.errorMessage, errorDetails = it.error))
            is ApiResult.NetworkError -> ApiResponse.NetworkError(it.networkConnected)
        } }
    }

    /**
     * Calls getUpcomingRenewalsCount with firstArg, secondArg and thirdArg in that order and
     * returns an UpcomingRenewalsList on success. secondArg is nullable and is handed over as it
     * is, null included, with no default put in its place here.
     */
    override suspend fun updateDocument(
        firstArg: String,
        secondArg: String?,
        thirdArg: String
    ): ApiResponse<UpcomingRenewalsList> {
        return try {
            if (!AppResources.isNetworkAvailable()) {
                val cd = ErrorDetails(
                    errorMessage = AppResources.getString(R.string.dashboard_mock_title),
                    errorImage = R.drawable.placeholder_dashboard,
                    errorHint = AppResources.getString(R.string.dashboard_mock_message)
                )
                ApiResult.Error(cd)
            } else {
                // A null secondArg reaches the endpoint unchanged; how it is encoded in the
                // request is decided by ApiService.
                val response = dashboardApi.getUpcomingRenewalsCount(firstArg, secondArg, thirdArg)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        ApiResult.Success(body)
                    } else {
                        val cd = ErrorDetails(
                            errorMessage = AppResources.getString(R.string.dashboard_mock_title),
                            errorImage = R.drawable.placeholder_dashboard,
                            errorHint = AppResources.getString(R.string.dashboard_mock_message)
                        )
                        ApiResult.Error(cd)
                    }
                } else {
                    val code = response.code()
                    val errorBody = response.errorBody()
                    // Example: a 400 whose mapped errorMessage is "INVALID AUTH CODE" sets the
                    // flag and returns its details, while a 400 with any other message returns its
                    // details without the flag.
                    if (code == 400) {
                        val details = ErrorMapper.buildErrorDetails(code, errorBody)
                        if (details.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                            ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                        } else {
                            ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                        }
                    } else {
                        ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                    }
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val cd = ErrorDetails(
                errorMessage = AppResources.getString(R.string.session_failed_title),
                errorImage = R.drawable.placeholder_dashboard,
                errorHint = AppResources.getString(R.string.session_failed_message)
            )
            ApiResult.Error(cd)
        }.let { it -> when (it) {
            is ApiResult.Success -> ApiResponse.Success(it.data)
            is ApiResult.Error   -> ApiResponse.Error(ErrorScreenDataHolder(showScreen = true, APIErrorMessage = it.error.errorMessage, errorDetails = it.error))
            is ApiResult.NetworkError -> ApiResponse.NetworkError(it.networkConnected)
        } }
    }

    /**
     * Fetches a ContractValueList from getActiveContractValue using the single firstArg. fetchUser
     * returns the same model type from a different endpoint, so the two results share a type but
     * not a source.
     */
    override suspend fun deleteDocument(firstArg: String): ApiResponse<ContractValueList> {
        return try {
            if (!AppResources.isNetworkAvailable()) {
                val cd = ErrorDetails(
                    errorMessage = AppResources.getString(R.string.dashboard_mock_title),
                    errorImage = R.drawable.placeholder_dashboard,
                    errorHint = AppResources.getString(R.string.dashboard_mock_message)
                )
                ApiResult.Error(cd)
            } else {
                val response = dashboardApi.getActiveContractValue(firstArg)
                if (response.isSuccessful) {
                    val body = response.body()
                    // The body's contents are not examined; any non-null ContractValueList counts
                    // as Success.
                    if (body != null) {
                        ApiResult.Success(body)
                    } else {
                        val cd = ErrorDetails(
                            errorMessage = AppResources.getString(R.string.dashboard_mock_title),
                            errorImage = R.drawable.placeholder_dashboard,
                            errorHint = AppResources.getString(R.string.dashboard_mock_message)
                        )
                        ApiResult.Error(cd)
                    }
                } else {
                    val code = response.code()
                    val errorBody = response.errorBody()
                    if (code == 400) {
                        val details = ErrorMapper.buildErrorDetails(code, errorBody)
                        if (details.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                            ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                        } else {
                            ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                        }
                    } else {
                        ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                    }
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Any exception ends here with the session_failed details, including one from
            // getActiveContractValue or one from ErrorMapper while it maps an error reply.
            val cd = ErrorDetails(
                errorMessage = AppResources.getString(R.string.session_failed_title),
                errorImage = R.drawable.placeholder_dashboard,
                errorHint = AppResources.getString(R.string.session_failed_message)
            )
            ApiResult.Error(cd)
        }.let { it -> when (it) {
            is ApiResult.Success -> ApiResponse.Success(it.data)
            is ApiResult.Error   -> ApiResponse.Error(ErrorScreenDataHolder(showScreen = true, APIErrorMessage = it.error.errorMessage, errorDetails = it.error))
            is ApiResult.NetworkError -> ApiResponse.NetworkError(it.networkConnected)
        } }
    }

    /**
     * Loads a FeatureDetailResponse from getFeatureDetails, which takes no arguments. Like the
     * other methods, it returns ApiResponse.Error when offline instead of attempting the request.
     */
    override suspend fun listDocuments(): ApiResponse<FeatureDetailResponse> {
        return try {
            if (!AppResources.isNetworkAvailable()) {
                val cd = ErrorDetails(
                    errorMessage = AppResources.getString(R.string.dashboard_mock_title),
                    errorImage = R.drawable.placeholder_dashboard,
                    errorHint = AppResources.getString(R.string.dashboard_mock_message)
                )
                ApiResult.Error(cd)
            } else {
                val response = dashboardApi.getFeatureDetails()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        ApiResult.Success(body)
                    } else {
                        val cd = ErrorDetails(
                            errorMessage = AppResources.getString(R.string.dashboard_mock_title),
                            errorImage = R.drawable.placeholder_dashboard,
                            errorHint = AppResources.getString(R.string.dashboard_mock_message)
                        )
                        ApiResult.Error(cd)
                    }
                } else {
                    val code = response.code()
                    val errorBody = response.errorBody()
                    // Status codes other than 400, such as 500, go straight to ErrorMapper;
                    // AuthState is touched only on the 400 path.
                    if (code == 400) {
                        val details = ErrorMapper.buildErrorDetails(code, errorBody)
                        if (details.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                            ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                        } else {
                            ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                        }
                    } else {
                        ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                    }
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val cd = ErrorDetails(
                errorMessage = AppResources.getString(R.string.session_failed_title),
                errorImage = R.drawable.placeholder_dashboard,
                errorHint = AppResources.getString(R.string.session_failed_message)
            )
            ApiResult.Error(cd)
        }.let { it -> when (it) {
            is ApiResult.Success -> ApiResponse.Success(it.data)
            is ApiResult.Error   -> ApiResponse.Error(ErrorScreenDataHolder(showScreen = true, APIErrorMessage = it.error.errorMessage, errorDetails = it.error))
            is ApiResult.NetworkError -> ApiResponse.NetworkError(it.networkConnected)
        } }
    }

    /**
     * Requests getTerminatedContractValue with firstArg and then secondArg, both non-null, and
     * returns a GainOrLossList on success.
     */
    override suspend fun renameDocument(
        firstArg: String,
        secondArg: String
    ): ApiResponse<GainOrLossList> {
        return try {
            if (!AppResources.isNetworkAvailable()) {
                val cd = ErrorDetails(
                    errorMessage = AppResources.getString(R.string.dashboard_mock_title),
                    errorImage = R.drawable.placeholder_dashboard,
                    errorHint = AppResources.getString(R.string.dashboard_mock_message)
                )
                ApiResult.Error(cd)
            } else {
                val response = dashboardApi.getTerminatedContractValue(firstArg, secondArg)
                if (response.isSuccessful) {
                    val body = response.body()
                    // body() is read once and kept in body, so the null check and the Success
                    // value refer to the same object.
                    if (body != null) {
                        ApiResult.Success(body)
                    } else {
                        val cd = ErrorDetails(
                            errorMessage = AppResources.getString(R.string.dashboard_mock_title),
                            errorImage = R.drawable.placeholder_dashboard,
                            errorHint = AppResources.getString(R.string.dashboard_mock_message)
                        )
                        ApiResult.Error(cd)
                    }
                } else {
                    val code = response.code()
                    val errorBody = response.errorBody()
                    if (code == 400) {
                        val details = ErrorMapper.buildErrorDetails(code, errorBody)
                        if (details.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                            ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                        } else {
                            ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                        }
                    } else {
                        ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                    }
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // The image is the same placeholder_dashboard drawable used for the offline and
            // empty-body errors; only the strings change between failure kinds.
            val cd = ErrorDetails(
                errorMessage = AppResources.getString(R.string.session_failed_title),
                errorImage = R.drawable.placeholder_dashboard,
                errorHint = AppResources.getString(R.string.session_failed_message)
            )
            ApiResult.Error(cd)
        }.let { it -> when (it) {
            is ApiResult.Success -> ApiResponse.Success(it.data)
            is ApiResult.Error   -> ApiResponse.Error(ErrorScreenDataHolder(showScreen = true, APIErrorMessage = it.error.errorMessage, errorDetails = it.error))
            is ApiResult.NetworkError -> ApiResponse.NetworkError(it.networkConnected)
        } }
    }

    /**
     * Fetches an ApprovalContractList through getPendingApprovalContracts with no arguments. The
     * only state this method writes besides its return value is the possible AuthState flag on a
     * 400.
     */
    override suspend fun logout(): ApiResponse<ApprovalContractList> {
        return try {
            if (!AppResources.isNetworkAvailable()) {
                val cd = ErrorDetails(
                    errorMessage = AppResources.getString(R.string.dashboard_mock_title),
                    errorImage = R.drawable.placeholder_dashboard,
                    errorHint = AppResources.getString(R.string.dashboard_mock_message)
                )
                ApiResult.Error(cd)
            } else {
                val response = dashboardApi.getPendingApprovalContracts()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        ApiResult.Success(body)
                    } else {
                        val cd = ErrorDetails(
                            errorMessage = AppResources.getString(R.string.dashboard_mock_title),
                            errorImage = R.drawable.placeholder_dashboard,
                            errorHint = AppResources.getString(R.string.dashboard_mock_message)
                        )
                        ApiResult.Error(cd)
                    }
                } else {
                    val code = response.code()
                    val errorBody = response.errorBody()
                    if (code == 400) {
                        val details = ErrorMapper.buildErrorDetails(code, errorBody)
                        if (details.errorMessage == "INVALID AUTH CODE") {
                            // Because AuthState is a shared global, a rejected auth code found by
                            // this read is visible to whatever observes invalidAuthCode, not just
                            // to this caller.
                            AuthState.invalidAuthCode.value = true
                            ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                        } else {
                            ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                        }
                    } else {
                        ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                    }
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val cd = ErrorDetails(
                errorMessage = AppResources.getString(R.string.session_failed_title),
                errorImage = R.drawable.placeholder_dashboard,
                errorHint = AppResources.getString(R.string.session_failed_message)
            )
            ApiResult.Error(cd)
        }.let { it -> when (it) {
            is ApiResult.Success -> ApiResponse.Success(it.data)
            is ApiResult.Error   -> ApiResponse.Error(ErrorScreenDataHolder(showScreen = true, APIErrorMessage = it.error.errorMessage, errorDetails = it.error))
            is ApiResult.NetworkError -> ApiResponse.NetworkError(it.networkConnected)
        } }
    }

    /**
     * Fetches a ContractValueList from getUpcomingContractValue using firstArg. Its error paths
     * and strings are identical to those of deleteDocument, which returns the same type.
     */
    override suspend fun fetchUser(firstArg: String): ApiResponse<ContractValueList> {
        return try {
            if (!AppResources.isNetworkAvailable()) {
                val cd = ErrorDetails(
                    errorMessage = AppResources.getString(R.string.dashboard_mock_title),
                    errorImage = R.drawable.placeholder_dashboard,
                    errorHint = AppResources.getString(R.string.dashboard_mock_message)
                )
                ApiResult.Error(cd)
            } else {
                val response = dashboardApi.getUpcomingContractValue(firstArg)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        ApiResult.Success(body)
                    } else {
                        val cd = ErrorDetails(
                            errorMessage = AppResources.getString(R.string.dashboard_mock_title),
                            errorImage = R.drawable.placeholder_dashboard,
                            errorHint = AppResources.getString(R.string.dashboard_mock_message)
                        )
                        ApiResult.Error(cd)
                    }
                } else {
                    val code = response.code()
                    val errorBody = response.errorBody()
                    if (code == 400) {
                        val details = ErrorMapper.buildErrorDetails(code, errorBody)
                        if (details.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                            ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                        } else {
                            ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                        }
                    } else {
                        // Non-400 failure: the ErrorDetails comes entirely from ErrorMapper, so
                        // its message, image and hint are whatever that mapper derives from the
                        // code and the error body.
                        ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                    }
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val cd = ErrorDetails(
                errorMessage = AppResources.getString(R.string.session_failed_title),
                errorImage = R.drawable.placeholder_dashboard,
                errorHint = AppResources.getString(R.string.session_failed_message)
            )
            ApiResult.Error(cd)
        }.let { it -> when (it) {
            is ApiResult.Success -> ApiResponse.Success(it.data)
            is ApiResult.Error   -> ApiResponse.Error(ErrorScreenDataHolder(showScreen = true, APIErrorMessage = it.error.errorMessage, errorDetails = it.error))
            is ApiResult.NetworkError -> ApiResponse.NetworkError(it.networkConnected)
        } }
    }

    /**
     * Calls getContractsStatusCount with the same argument shape as updateDocument, three strings
     * with a nullable middle one, and returns a ContractsStatusList.
     */
    override suspend fun moveDocument(
        firstArg: String,
        secondArg: String?,
        thirdArg: String
    ): ApiResponse<ContractsStatusList> {
        return try {
            if (!AppResources.isNetworkAvailable()) {
                val cd = ErrorDetails(
                    errorMessage = AppResources.getString(R.string.dashboard_mock_title),
                    errorImage = R.drawable.placeholder_dashboard,
                    errorHint = AppResources.getString(R.string.dashboard_mock_message)
                )
                ApiResult.Error(cd)
            } else {
                // Arguments go to the endpoint in declaration order; firstArg and thirdArg are
                // both plain strings, so a call site that swaps them is not caught here.
                val response = dashboardApi.getContractsStatusCount(firstArg, secondArg, thirdArg)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        ApiResult.Success(body)
                    } else {
                        val cd = ErrorDetails(
                            errorMessage = AppResources.getString(R.string.dashboard_mock_title),
                            errorImage = R.drawable.placeholder_dashboard,
                            errorHint = AppResources.getString(R.string.dashboard_mock_message)
                        )
                        ApiResult.Error(cd)
                    }
                } else {
                    val code = response.code()
                    val errorBody = response.errorBody()
                    if (code == 400) {
                        val details = ErrorMapper.buildErrorDetails(code, errorBody)
                        if (details.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                            ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                        } else {
                            ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                        }
                    } else {
                        ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                    }
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val cd = ErrorDetails(
                errorMessage = AppResources.getString(R.string.session_failed_title),
                errorImage = R.drawable.placeholder_dashboard,
                errorHint = AppResources.getString(R.string.session_failed_message)
            )
            ApiResult.Error(cd)
        }.let { it -> when (it) {
            is ApiResult.Success -> ApiResponse.Success(it.data)
            is ApiResult.Error   -> ApiResponse.Error(ErrorScreenDataHolder(showScreen = true, APIErrorMessage = it.error.errorMessage, errorDetails = it.error))
            is ApiResult.NetworkError -> ApiResponse.NetworkError(it.networkConnected)
        } }
    }

    /**
     * Fetches the PlanSubscriptionResponse from getPlanSubscriptions with no arguments and returns
     * it through the same Success and Error mapping as every other method.
     */
    override suspend fun refreshToken(): ApiResponse<PlanSubscriptionResponse> {
        return try {
            if (!AppResources.isNetworkAvailable()) {
                val cd = ErrorDetails(
                    errorMessage = AppResources.getString(R.string.dashboard_mock_title),
                    errorImage = R.drawable.placeholder_dashboard,
                    errorHint = AppResources.getString(R.string.dashboard_mock_message)
                )
                ApiResult.Error(cd)
            } else {
                // This is the method's only network call and nothing is retried, so a single
                // failed attempt yields the error result.
                val response = dashboardApi.getPlanSubscriptions()
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        ApiResult.Success(body)
                    } else {
                        val cd = ErrorDetails(
                            errorMessage = AppResources.getString(R.string.dashboard_mock_title),
                            errorImage = R.drawable.placeholder_dashboard,
                            errorHint = AppResources.getString(R.string.dashboard_mock_message)
                        )
                        ApiResult.Error(cd)
                    }
                } else {
                    val code = response.code()
                    val errorBody = response.errorBody()
                    if (code == 400) {
                        val details = ErrorMapper.buildErrorDetails(code, errorBody)
                        if (details.errorMessage == "INVALID AUTH CODE") {
                            AuthState.invalidAuthCode.value = true
                            ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                        } else {
                            ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                        }
                    } else {
                        ApiResult.Error(ErrorMapper.buildErrorDetails(code, errorBody))
                    }
                }
            }
        } catch (e: Exception) {
            // Catching Exception rather than Throwable means Errors such as OutOfMemoryError are
            // not converted and still propagate to the caller.
            if (e is CancellationException) throw e
            val cd = ErrorDetails(
                errorMessage = AppResources.getString(R.string.session_failed_title),
                errorImage = R.drawable.placeholder_dashboard,
                errorHint = AppResources.getString(R.string.session_failed_message)
            )
            // The caller receives either ApiResponse.Success with the PlanSubscriptionResponse, or
            // ApiResponse.Error whose APIErrorMessage equals the errorMessage of the ErrorDetails
            // chosen above.
            ApiResult.Error(cd)
        }.let { it -> when (it) {
            is ApiResult.Success -> ApiResponse.Success(it.data)
            is ApiResult.Error   -> ApiResponse.Error(ErrorScreenDataHolder(showScreen = true, APIErrorMessage = it.error.errorMessage, errorDetails = it.error))
            is ApiResult.NetworkError -> ApiResponse.NetworkError(it.networkConnected)
        } }
    }
}
