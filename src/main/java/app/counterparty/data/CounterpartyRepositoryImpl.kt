/*
 * Adapts CounterPartyApi calls for counterparties, their users and their contracts into
 * ApiResponse<Any> values that callers can branch on without handling exceptions or HTTP codes.
 * Each method checks connectivity through AppResources, makes one service call when online, sorts
 * the reply into ApiResult.Success or ApiResult.Error, and then maps that ApiResult onto
 * ApiResponse, packing errors into an ErrorScreenDataHolder. Error text and image come from
 * ErrorMapper for HTTP failures, or from two fixed resource sets: one for offline or empty replies
 * and one for thrown exceptions. The only state written outside the return value is
 * AuthState.invalidAuthCode, and the class keeps no mutable fields, so its methods need no call
 * order.
 */
package app.counterparty.data

import auth.session2.AuthState
import app.api.ErrorMapper
import app.resources.AppResources
import counterparty.api.CounterPartyApi
import repository.CounterpartyRepository
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.errorhandler.ApiResult
import com.zoho.common.model.addcounterpartypayload.AddCounterpartyPayloadData
import com.zoho.common.model.addcounterpartypayload.AddedUser
import com.zoho.common.model.addcounterpartypayload.UpdateCounterPartyDetails
import com.zoho.common.model.addcounterpartypayload.sendUserData
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.google.gson.JsonObject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Implementation of the CounterpartyRepository interface.
 * Handles API calls related to counterparties.
 */
class CounterpartyRepositoryImpl(
    private val apiService: CounterPartyApi
) : CounterpartyRepository {

    /**
     * Deletes a counterparty.
     * @param counterpartyId The ID of the counterparty to delete.
     * @return ApiResponse containing the result of the delete operation.
     */
    override suspend fun deleteCounterParty(counterpartyId: String): ApiResponse<Any> {
        // Every method here follows the same flow. Each failure becomes ApiResult.Error and is
        // then wrapped as ApiResponse.Error, so an Exception from the request path, other than
        // cancellation, never reaches the caller. Only Success carries the response body, typed as Any.
        val result = try {
            // Offline is decided before any request is built. When AppResources reports no
            // network, nothing is sent, and the result carries the same message, image and hint as
            // the empty-body case below, so the caller cannot tell the two apart from the error
            // alone.
            if (AppResources.isNetworkAvailable()) {
                // The id goes to the service as given. An empty or blank counterpartyId is not
                // rejected here, so the server's reply decides that case.
                val response = apiService.deleteCounterparty(counterpartyId)
                // A successful status is not enough on its own: the body read below must also be
                // non-null before the call counts as Success.
                if (response.isSuccessful()) {
                    val data = response.body()
                    // Any non-null body counts as success whatever it contains, so a reply that
                    // reports a problem inside a successful body still reaches the caller as
                    // ApiResponse.Success.
                    if (data != null) {
                        ApiResult.Success(data)
                    } else {
                        // A successful status with a null body is reported as an error, and it
                        // reuses the offline resource set rather than having a message of its own.
                        ApiResult.Error(
                            ErrorDetails(
                                errorMessage = AppResources.getString(2131952879),
                                errorImage = 2131231104,
                                errorHint = AppResources.getString(2131952880)
                            )
                        )
                    }
                } else {
                    // The status code and the raw error body go to ErrorMapper together, and
                    // ErrorMapper alone decides the message, image and hint for HTTP failures. The
                    // error body is passed on as returned, with no null check here.
                    val httpCode = response.code()
                    val errorBody = response.errorBody()
                    // Worked cases: a 400 whose mapped message is exactly "INVALID AUTH CODE" sets
                    // the flag and still returns an ordinary error. A 401 with the same message,
                    // or a 400 mapping to "Invalid auth code", leaves the flag alone, because both
                    // the code and the string must match exactly.
                    if (httpCode == 400 && ErrorMapper.buildErrorDetails(httpCode, errorBody).errorMessage == "INVALID AUTH CODE") {
                        // This writes shared state that outlives the call. The repository only
                        // ever sets the flag to true and never resets it, so clearing it is left
                        // to code that observes AuthState.
                        AuthState.invalidAuthCode.value = true
                    }
                    ApiResult.Error(ErrorMapper.buildErrorDetails(httpCode, errorBody))
                }
            } else {
                ApiResult.Error(
                    ErrorDetails(
                        errorMessage = AppResources.getString(2131952879),
                        errorImage = 2131231104,
                        errorHint = AppResources.getString(2131952880)
                    )
                )
            }
        } catch (e: Exception) {
            // Cancellation is rethrown before the generic handler builds a result. If it were
            // swallowed, a cancelled coroutine would become an ordinary error and the caller would
            // carry on as if the request had simply failed.
            if (e is CancellationException) throw e
            // Any other Exception from the connectivity check, the request, body access or ErrorMapper
            // lands here. It gets a different message and description pair from the offline and
            // empty-body cases, and the exception itself is dropped.
            ApiResult.Error(
                ErrorDetails(
                    errorMessage = AppResources.getString(2131953301),
                    errorImage = 2131231104,
                    errorHint = AppResources.getString(2131953443)
                )
            )
        }

        // The when turns the ApiResult into the caller-facing ApiResponse. Error gains an
        // ErrorScreenDataHolder, NetworkError keeps its networkConnected flag, and Success passes
        // the body through unchanged.
        return when (result) {
            is ApiResult.Error -> {
                // Every failure path above (offline, empty body, HTTP error or caught exception)
                // arrives in this branch. Each one sets showScreen to true and copies the
                // errorMessage into APIErrorMessage next to the full ErrorDetails.
                ApiResponse.Error(
                    ErrorScreenDataHolder(
                        showScreen = true,
                        APIErrorMessage = result.error.errorMessage,
                        errorDetails = result.error
                    )
                )
            }
            is ApiResult.NetworkError -> {
                ApiResponse.NetworkError(result.networkConnected)
            }
            is ApiResult.Success -> {
                ApiResponse.Success(result.data)
            }
        }
    }

    /**
     * Adds a new counterparty.
     * @param data The AddCounterpartyPayloadData object containing counterparty details.
     * @return ApiResponse containing the result of the add operation.
     */
    override suspend fun addCounterParty(data: AddCounterpartyPayloadData): ApiResponse<Any> {
        // try is used as an expression here: result is whichever ApiResult the taken branch or the
        // catch block yields, so every branch must end in an ApiResult value for the types to line
        // up.
        val result = try {
            if (AppResources.isNetworkAvailable()) {
                // The payload object goes to the service unmodified; no field of
                // AddCounterpartyPayloadData is checked or filled in before sending.
                val response = apiService.addCounterparty(data)
                if (response.isSuccessful()) {
                    // This local data shadows the data parameter until the end of the if block, so
                    // inside it data means the response body, not the payload that was sent.
                    val data = response.body()
                    if (data != null) {
                        ApiResult.Success(data)
                    } else {
                        // The fixed error sets differ only in their message and hint. The
                        // errorImage resource id is the same in the offline, empty-body and
                        // exception cases.
                        ApiResult.Error(
                            ErrorDetails(
                                errorMessage = AppResources.getString(2131952879),
                                errorImage = 2131231104,
                                errorHint = AppResources.getString(2131952880)
                            )
                        )
                    }
                } else {
                    // httpCode here is any status that failed the success check, for example 404
                    // or 500. Only 400 gets the extra auth check below; every other code goes
                    // straight to ErrorMapper.
                    val httpCode = response.code()
                    val errorBody = response.errorBody()
                    // The auth check runs only for HTTP failures. An offline device, an empty body
                    // or a thrown exception never sets the flag, whatever the server might have
                    // answered.
                    if (httpCode == 400 && ErrorMapper.buildErrorDetails(httpCode, errorBody).errorMessage == "INVALID AUTH CODE") {
                        AuthState.invalidAuthCode.value = true
                    }
                    ApiResult.Error(ErrorMapper.buildErrorDetails(httpCode, errorBody))
                }
            } else {
                ApiResult.Error(
                    ErrorDetails(
                        errorMessage = AppResources.getString(2131952879),
                        errorImage = 2131231104,
                        errorHint = AppResources.getString(2131952880)
                    )
                )
            }
        } catch (e: Exception) {
            // Only Exception is caught, so a Throwable that is not an Exception, such as an
            // OutOfMemoryError, is not converted and propagates to the caller.
            if (e is CancellationException) throw e
            ApiResult.Error(
                ErrorDetails(
                    errorMessage = AppResources.getString(2131953301),
                    errorImage = 2131231104,
                    errorHint = AppResources.getString(2131953443)
                )
            )
        }

        // Success keeps the body typed as Any, so callers must cast ApiResponse.Success data to
        // the model they expect; this repository does not check its type.
        return when (result) {
            is ApiResult.Error -> {
                // The holder carries the message twice, as APIErrorMessage and inside
                // errorDetails, and both hold the same string taken from result.error.
                ApiResponse.Error(
                    ErrorScreenDataHolder(
                        showScreen = true,
                        APIErrorMessage = result.error.errorMessage,
                        errorDetails = result.error
                    )
                )
            }
            is ApiResult.NetworkError -> {
                // ApiResponse.NetworkError carries only the networkConnected flag, with no message
                // or error screen holder attached.
                ApiResponse.NetworkError(result.networkConnected)
            }
            is ApiResult.Success -> {
                ApiResponse.Success(result.data)
            }
        }
    }

    /**
     * Sends a JSON payload for a counterparty and contract.
     * @param jsonObject The JSON payload.
     * @param counterpartyId The ID of the counterparty.
     * @param contractId The ID of the contract.
     * @return ApiResponse containing the result of the operation.
     */
    override suspend fun deleteContact(
        jsonObject: JsonObject,
        counterpartyId: String,
        email: String
    ): ApiResponse<Any> {
        // The contact is identified by counterpartyId plus email, and the JsonObject is sent as
        // the request content. None of the three values is inspected here.
        val result = try {
            if (AppResources.isNetworkAvailable()) {
                // The service takes counterpartyId, email and then the JSON object, an order that
                // differs from this method's parameters. Since counterpartyId and email are both
                // String, swapping them would still compile.
                val response = apiService.deleteCounterpartyUser(counterpartyId, email, jsonObject)
                if (response.isSuccessful()) {
                    val data = response.body()
                    if (data != null) {
                        ApiResult.Success(data)
                    } else {
                        ApiResult.Error(
                            ErrorDetails(
                                errorMessage = AppResources.getString(2131952879),
                                errorImage = 2131231104,
                                errorHint = AppResources.getString(2131952880)
                            )
                        )
                    }
                } else {
                    val httpCode = response.code()
                    val errorBody = response.errorBody()
                    if (httpCode == 400 && ErrorMapper.buildErrorDetails(httpCode, errorBody).errorMessage == "INVALID AUTH CODE") {
                        AuthState.invalidAuthCode.value = true
                    }
                    // The error returned here is whatever ErrorMapper builds, so the wording of a
                    // failed contact deletion depends on ErrorMapper and the server's error body,
                    // not on this method.
                    ApiResult.Error(ErrorMapper.buildErrorDetails(httpCode, errorBody))
                }
            } else {
                ApiResult.Error(
                    ErrorDetails(
                        errorMessage = AppResources.getString(2131952879),
                        errorImage = 2131231104,
                        errorHint = AppResources.getString(2131952880)
                    )
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Error(
                ErrorDetails(
                    errorMessage = AppResources.getString(2131953301),
                    errorImage = 2131231104,
                    errorHint = AppResources.getString(2131953443)
                )
            )
        }

        return when (result) {
            is ApiResult.Error -> {
                ApiResponse.Error(
                    ErrorScreenDataHolder(
                        showScreen = true,
                        APIErrorMessage = result.error.errorMessage,
                        errorDetails = result.error
                    )
                )
            }
            is ApiResult.NetworkError -> {
                ApiResponse.NetworkError(result.networkConnected)
            }
            is ApiResult.Success -> {
                ApiResponse.Success(result.data)
            }
        }
    }

    /**
     * Sends a JSON payload updating a counterparty user's status.
     * @param jsonObject The JSON payload.
     * @param counterpartyId The ID of the counterparty.
     * @param contractId The ID of the contract.
     * @return ApiResponse containing the result of the operation.
     */
    override suspend fun editContact(
        jsonObject: JsonObject,
        counterpartyId: String,
        email: String
    ): ApiResponse<Any> {
        val result = try {
            if (AppResources.isNetworkAvailable()) {
                // This uses the same argument order as the delete call above: counterpartyId,
                // email, then the JSON object. The status change itself lives in the JsonObject,
                // which this method neither builds nor checks.
                val response = apiService.updateCounterpartyUserStatus(counterpartyId, email, jsonObject)
                if (response.isSuccessful()) {
                    val data = response.body()
                    if (data != null) {
                        ApiResult.Success(data)
                    } else {
                        ApiResult.Error(
                            ErrorDetails(
                                errorMessage = AppResources.getString(2131952879),
                                errorImage = 2131231104,
                                errorHint = AppResources.getString(2131952880)
                            )
                        )
                    }
                } else {
                    val httpCode = response.code()
                    val errorBody = response.errorBody()
                    if (httpCode == 400 && ErrorMapper.buildErrorDetails(httpCode, errorBody).errorMessage == "INVALID AUTH CODE") {
                        AuthState.invalidAuthCode.value = true
                    }
                    ApiResult.Error(ErrorMapper.buildErrorDetails(httpCode, errorBody))
                }
            } else {
                ApiResult.Error(
                    ErrorDetails(
                        errorMessage = AppResources.getString(2131952879),
                        errorImage = 2131231104,
                        errorHint = AppResources.getString(2131952880)
                    )
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Error(
                ErrorDetails(
                    errorMessage = AppResources.getString(2131953301),
                    errorImage = 2131231104,
                    errorHint = AppResources.getString(2131953443)
                )
            )
        }

        return when (result) {
            is ApiResult.Error -> {
                ApiResponse.Error(
                    ErrorScreenDataHolder(
                        showScreen = true,
                        APIErrorMessage = result.error.errorMessage,
                        errorDetails = result.error
                    )
                )
            }
            is ApiResult.NetworkError -> {
                ApiResponse.NetworkError(result.networkConnected)
            }
            is ApiResult.Success -> {
                ApiResponse.Success(result.data)
            }
        }
    }

    /**
     * Adds a user to a counterparty.
     * @param counterpartyId The ID of the counterparty.
     * @param data The AddedUser object containing user details.
     * @return ApiResponse containing the result of the user addition operation.
     */
    override suspend fun addCounterPartyUser(
        counterpartyId: String,
        data: AddedUser
    ): ApiResponse<Any> {
        val result = try {
            if (AppResources.isNetworkAvailable()) {
                // counterpartyId selects the counterparty in the service call, and the AddedUser
                // object is sent unchanged as the user to add.
                val response = apiService.addCounterpartyUser(counterpartyId, data)
                if (response.isSuccessful()) {
                    // As in addCounterParty, this local shadows the data parameter, so inside this
                    // block the AddedUser that was sent can no longer be reached by that name.
                    val data = response.body()
                    if (data != null) {
                        ApiResult.Success(data)
                    } else {
                        ApiResult.Error(
                            ErrorDetails(
                                errorMessage = AppResources.getString(2131952879),
                                errorImage = 2131231104,
                                errorHint = AppResources.getString(2131952880)
                            )
                        )
                    }
                } else {
                    val httpCode = response.code()
                    val errorBody = response.errorBody()
                    if (httpCode == 400 && ErrorMapper.buildErrorDetails(httpCode, errorBody).errorMessage == "INVALID AUTH CODE") {
                        AuthState.invalidAuthCode.value = true
                    }
                    ApiResult.Error(ErrorMapper.buildErrorDetails(httpCode, errorBody))
                }
            } else {
                ApiResult.Error(
                    ErrorDetails(
                        errorMessage = AppResources.getString(2131952879),
                        errorImage = 2131231104,
                        errorHint = AppResources.getString(2131952880)
                    )
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Error(
                ErrorDetails(
                    errorMessage = AppResources.getString(2131953301),
                    errorImage = 2131231104,
                    errorHint = AppResources.getString(2131953443)
                )
            )
        }

        return when (result) {
            is ApiResult.Error -> {
                ApiResponse.Error(
                    ErrorScreenDataHolder(
                        showScreen = true,
                        APIErrorMessage = result.error.errorMessage,
                        errorDetails = result.error
                    )
                )
            }
            is ApiResult.NetworkError -> {
                ApiResponse.NetworkError(result.networkConnected)
            }
            is ApiResult.Success -> {
                ApiResponse.Success(result.data)
            }
        }
    }

    /**
     * Fetches counterparty options.
     * @return ApiResponse containing the result of the fetch operation.
     */
    override suspend fun getCounterpartyTypes(): ApiResponse<Any> {
        // This method has no parameters and differs from the others only in the service method it
        // calls, so its result depends only on connectivity and the server reply.
        val result = try {
            if (AppResources.isNetworkAvailable()) {
                val response = apiService.getCounterpartyTypes()
                if (response.isSuccessful()) {
                    val data = response.body()
                    if (data != null) {
                        ApiResult.Success(data)
                    } else {
                        ApiResult.Error(
                            ErrorDetails(
                                errorMessage = AppResources.getString(2131952879),
                                errorImage = 2131231104,
                                errorHint = AppResources.getString(2131952880)
                            )
                        )
                    }
                } else {
                    val httpCode = response.code()
                    val errorBody = response.errorBody()
                    if (httpCode == 400 && ErrorMapper.buildErrorDetails(httpCode, errorBody).errorMessage == "INVALID AUTH CODE") {
                        AuthState.invalidAuthCode.value = true
                    }
                    ApiResult.Error(ErrorMapper.buildErrorDetails(httpCode, errorBody))
                }
            } else {
                ApiResult.Error(
                    ErrorDetails(
                        errorMessage = AppResources.getString(2131952879),
                        errorImage = 2131231104,
                        errorHint = AppResources.getString(2131952880)
                    )
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Error(
                ErrorDetails(
                    errorMessage = AppResources.getString(2131953301),
                    errorImage = 2131231104,
                    errorHint = AppResources.getString(2131953443)
                )
            )
        }

        return when (result) {
            is ApiResult.Error -> {
                ApiResponse.Error(
                    ErrorScreenDataHolder(
                        showScreen = true,
                        APIErrorMessage = result.error.errorMessage,
                        errorDetails = result.error
                    )
                )
            }
            is ApiResult.NetworkError -> {
                ApiResponse.NetworkError(result.networkConnected)
            }
            is ApiResult.Success -> {
                ApiResponse.Success(result.data)
            }
        }
    }

    /**
     * Fetches counterparty information.
     * @param id The ID of the counterparty.
     * @return ApiResponse containing the result of the fetch operation.
     */
    override suspend fun getCounterpartyDetail(id: String): ApiResponse<Any> {
        val result = try {
            if (AppResources.isNetworkAvailable()) {
                // The id parameter is forwarded unchanged as the service's only argument.
                val response = apiService.getCounterpartyDetails(id)
                if (response.isSuccessful()) {
                    val data = response.body()
                    if (data != null) {
                        ApiResult.Success(data)
                    } else {
                        ApiResult.Error(
                            ErrorDetails(
                                errorMessage = AppResources.getString(2131952879),
                                errorImage = 2131231104,
                                errorHint = AppResources.getString(2131952880)
                            )
                        )
                    }
                } else {
                    val httpCode = response.code()
                    val errorBody = response.errorBody()
                    if (httpCode == 400 && ErrorMapper.buildErrorDetails(httpCode, errorBody).errorMessage == "INVALID AUTH CODE") {
                        AuthState.invalidAuthCode.value = true
                    }
                    ApiResult.Error(ErrorMapper.buildErrorDetails(httpCode, errorBody))
                }
            } else {
                ApiResult.Error(
                    ErrorDetails(
                        errorMessage = AppResources.getString(2131952879),
                        errorImage = 2131231104,
                        errorHint = AppResources.getString(2131952880)
                    )
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Error(
                ErrorDetails(
                    errorMessage = AppResources.getString(2131953301),
                    errorImage = 2131231104,
                    errorHint = AppResources.getString(2131953443)
                )
            )
        }

        // The mapping is the same as in the other methods. Here the NetworkError and Success
        // branches are written as single expressions, which give the same results as the block
        // form used elsewhere.
        return when (result) {
            is ApiResult.Error -> {
                ApiResponse.Error(
                    ErrorScreenDataHolder(
                        showScreen = true,
                        APIErrorMessage = result.error.errorMessage,
                        errorDetails = result.error
                    )
                )
            }
            is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)
            is ApiResult.Success -> ApiResponse.Success(result.data)
        }
    }

    /**
     * Fetches counterparty roles.
     * @param counterpartyId The ID of the counterparty.
     * @param contractId The ID of the contract.
     * @return ApiResponse containing the result of the fetch operation.
     */
    override suspend fun loadContracts(
        counterpartyId: String,
        status: String?
    ): ApiResponse<Any> {
        val result = try {
            if (AppResources.isNetworkAvailable()) {
                // status is nullable and is forwarded unchanged, null included; this method adds
                // no default value or filtering of its own.
                val response = apiService.getCounterpartyContracts(counterpartyId, status)
                if (response.isSuccessful()) {
                    val data = response.body()
                    if (data != null) {
                        ApiResult.Success(data)
                    } else {
                        ApiResult.Error(
                            ErrorDetails(
                                errorMessage = AppResources.getString(2131952879),
                                errorImage = 2131231104,
                                errorHint = AppResources.getString(2131952880)
                            )
                        )
                    }
                } else {
                    val httpCode = response.code()
                    val errorBody = response.errorBody()
                    if (httpCode == 400 && ErrorMapper.buildErrorDetails(httpCode, errorBody).errorMessage == "INVALID AUTH CODE") {
                        AuthState.invalidAuthCode.value = true
                    }
                    ApiResult.Error(ErrorMapper.buildErrorDetails(httpCode, errorBody))
                }
            } else {
                ApiResult.Error(
                    ErrorDetails(
                        errorMessage = AppResources.getString(2131952879),
                        errorImage = 2131231104,
                        errorHint = AppResources.getString(2131952880)
                    )
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Error(
                ErrorDetails(
                    errorMessage = AppResources.getString(2131953301),
                    errorImage = 2131231104,
                    errorHint = AppResources.getString(2131953443)
                )
            )
        }

        return when (result) {
            is ApiResult.Error -> {
                ApiResponse.Error(
                    ErrorScreenDataHolder(
                        showScreen = true,
                        APIErrorMessage = result.error.errorMessage,
                        errorDetails = result.error
                    )
                )
            }
            is ApiResult.NetworkError -> {
                ApiResponse.NetworkError(result.networkConnected)
            }
            is ApiResult.Success -> {
                ApiResponse.Success(result.data)
            }
        }
    }

    /**
     * Fetches details of a specific counterparty.
     * @param counterpartyId The ID of the counterparty.
     * @return ApiResponse containing the result of the fetch operation.
     */
    override suspend fun deleteCounterPartyAllContract(counterpartyId: String): ApiResponse<Any> {
        val result = try {
            if (AppResources.isNetworkAvailable()) {
                // The request made is getCounterpartyAllContracts with only the counterparty id,
                // so the outcome is whatever that service method returns for the id.
                val response = apiService.getCounterpartyAllContracts(counterpartyId)
                if (response.isSuccessful()) {
                    val data = response.body()
                    if (data != null) {
                        ApiResult.Success(data)
                    } else {
                        ApiResult.Error(
                            ErrorDetails(
                                errorMessage = AppResources.getString(2131952879),
                                errorImage = 2131231104,
                                errorHint = AppResources.getString(2131952880)
                            )
                        )
                    }
                } else {
                    val httpCode = response.code()
                    val errorBody = response.errorBody()
                    if (httpCode == 400 && ErrorMapper.buildErrorDetails(httpCode, errorBody).errorMessage == "INVALID AUTH CODE") {
                        AuthState.invalidAuthCode.value = true
                    }
                    ApiResult.Error(ErrorMapper.buildErrorDetails(httpCode, errorBody))
                }
            } else {
                ApiResult.Error(
                    ErrorDetails(
                        errorMessage = AppResources.getString(2131952879),
                        errorImage = 2131231104,
                        errorHint = AppResources.getString(2131952880)
                    )
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Error(
                ErrorDetails(
                    errorMessage = AppResources.getString(2131953301),
                    errorImage = 2131231104,
                    errorHint = AppResources.getString(2131953443)
                )
            )
        }

        return when (result) {
            is ApiResult.Error -> {
                ApiResponse.Error(
                    ErrorScreenDataHolder(
                        showScreen = true,
                        APIErrorMessage = result.error.errorMessage,
                        errorDetails = result.error
                    )
                )
            }
            is ApiResult.NetworkError -> {
                ApiResponse.NetworkError(result.networkConnected)
            }
            is ApiResult.Success -> {
                ApiResponse.Success(result.data)
            }
        }
    }

    /**
     * Fetches a counterparty list (DPA list).
     * @return ApiResponse containing the result of the fetch operation.
     */
    override suspend fun fetchDataProtection(): ApiResponse<Any> {
        val result = try {
            if (AppResources.isNetworkAvailable()) {
                // getDataProtection takes no arguments, so nothing from the caller shapes this
                // request.
                val response = apiService.getDataProtection()
                if (response.isSuccessful()) {
                    val data = response.body()
                    if (data != null) {
                        ApiResult.Success(data)
                    } else {
                        ApiResult.Error(
                            ErrorDetails(
                                errorMessage = AppResources.getString(2131952879),
                                errorImage = 2131231104,
                                errorHint = AppResources.getString(2131952880)
                            )
                        )
                    }
                } else {
                    val httpCode = response.code()
                    val errorBody = response.errorBody()
                    if (httpCode == 400 && ErrorMapper.buildErrorDetails(httpCode, errorBody).errorMessage == "INVALID AUTH CODE") {
                        AuthState.invalidAuthCode.value = true
                    }
                    ApiResult.Error(ErrorMapper.buildErrorDetails(httpCode, errorBody))
                }
            } else {
                ApiResult.Error(
                    ErrorDetails(
                        errorMessage = AppResources.getString(2131952879),
                        errorImage = 2131231104,
                        errorHint = AppResources.getString(2131952880)
                    )
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Error(
                ErrorDetails(
                    errorMessage = AppResources.getString(2131953301),
                    errorImage = 2131231104,
                    errorHint = AppResources.getString(2131953443)
                )
            )
        }

        return when (result) {
            is ApiResult.Error -> {
                ApiResponse.Error(
                    ErrorScreenDataHolder(
                        showScreen = true,
                        APIErrorMessage = result.error.errorMessage,
                        errorDetails = result.error
                    )
                )
            }
            is ApiResult.NetworkError -> {
                ApiResponse.NetworkError(result.networkConnected)
            }
            is ApiResult.Success -> {
                ApiResponse.Success(result.data)
            }
        }
    }

    /**
     * Sends a user invite to a counterparty.
     * @param counterpartyId The ID of the counterparty.
     * @param contractId The ID of the contract.
     * @param data The sendUserData object containing user details.
     * @return ApiResponse containing the result of the invite sending operation.
     */
    override suspend fun sendUserData(
        counterpartyId: String,
        email: String,
        data: sendUserData
    ): ApiResponse<Any> {
        val result = try {
            if (AppResources.isNetworkAvailable()) {
                // The payload's type and this method share the name sendUserData. In the signature
                // the type refers to the imported class, and the call passes counterpartyId, email
                // and that payload to updateCounterpartyUser.
                val response = apiService.updateCounterpartyUser(counterpartyId, email, data)
                if (response.isSuccessful()) {
                    // This local data shadows the payload parameter from here on, so within this
                    // block data is the response body.
                    val data = response.body()
                    if (data != null) {
                        ApiResult.Success(data)
                    } else {
                        ApiResult.Error(
                            ErrorDetails(
                                errorMessage = AppResources.getString(2131952879),
                                errorImage = 2131231104,
                                errorHint = AppResources.getString(2131952880)
                            )
                        )
                    }
                } else {
                    val httpCode = response.code()
                    val errorBody = response.errorBody()
                    if (httpCode == 400 && ErrorMapper.buildErrorDetails(httpCode, errorBody).errorMessage == "INVALID AUTH CODE") {
                        AuthState.invalidAuthCode.value = true
                    }
                    ApiResult.Error(ErrorMapper.buildErrorDetails(httpCode, errorBody))
                }
            } else {
                ApiResult.Error(
                    ErrorDetails(
                        errorMessage = AppResources.getString(2131952879),
                        errorImage = 2131231104,
                        errorHint = AppResources.getString(2131952880)
                    )
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Error(
                ErrorDetails(
                    errorMessage = AppResources.getString(2131953301),
                    errorImage = 2131231104,
                    errorHint = AppResources.getString(2131953443)
                )
            )
        }

        return when (result) {
            is ApiResult.Error -> {
                ApiResponse.Error(
                    ErrorScreenDataHolder(
                        showScreen = true,
                        APIErrorMessage = result.error.errorMessage,
                        errorDetails = result.error
                    )
                )
            }
            is ApiResult.NetworkError -> {
                ApiResponse.NetworkError(result.networkConnected)
            }
            is ApiResult.Success -> {
                ApiResponse.Success(result.data)
            }
        }
    }

    /**
     * Fetches details of a counterparty.
     * @param counterpartyId The ID of the counterparty.
     * @return ApiResponse containing the result of the fetch operation.
     */
    override suspend fun loadCounterPartyContacts(counterpartyId: String): ApiResponse<Any> {
        val result = try {
            if (AppResources.isNetworkAvailable()) {
                // getCounterpartyUsers receives only the counterparty id, and its reply comes back
                // inside Success typed as Any.
                val response = apiService.getCounterpartyUsers(counterpartyId)
                if (response.isSuccessful()) {
                    val data = response.body()
                    if (data != null) {
                        ApiResult.Success(data)
                    } else {
                        ApiResult.Error(
                            ErrorDetails(
                                errorMessage = AppResources.getString(2131952879),
                                errorImage = 2131231104,
                                errorHint = AppResources.getString(2131952880)
                            )
                        )
                    }
                } else {
                    val httpCode = response.code()
                    val errorBody = response.errorBody()
                    if (httpCode == 400 && ErrorMapper.buildErrorDetails(httpCode, errorBody).errorMessage == "INVALID AUTH CODE") {
                        AuthState.invalidAuthCode.value = true
                    }
                    ApiResult.Error(ErrorMapper.buildErrorDetails(httpCode, errorBody))
                }
            } else {
                ApiResult.Error(
                    ErrorDetails(
                        errorMessage = AppResources.getString(2131952879),
                        errorImage = 2131231104,
                        errorHint = AppResources.getString(2131952880)
                    )
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Error(
                ErrorDetails(
                    errorMessage = AppResources.getString(2131953301),
                    errorImage = 2131231104,
                    errorHint = AppResources.getString(2131953443)
                )
            )
        }

        return when (result) {
            is ApiResult.Error -> {
                ApiResponse.Error(
                    ErrorScreenDataHolder(
                        showScreen = true,
                        APIErrorMessage = result.error.errorMessage,
                        errorDetails = result.error
                    )
                )
            }
            is ApiResult.NetworkError -> {
                ApiResponse.NetworkError(result.networkConnected)
            }
            is ApiResult.Success -> {
                ApiResponse.Success(result.data)
            }
        }
    }

    /**
     * Searches for counterparties matching the given fields.
     * @param limit The maximum number of counterparties to return.
     * @param name The name of the counterparty to search for.
     * @param address The address of the counterparty search for.
     * @param city The city of the counterparty to search for.
     * @param state The state of the counterparty to search for.
     * @param country The country of the counterparty to search for.
     * @param email The email of the counterparty to search for.
     * @param phone The phone of the counterparty to search for.
     * @return ApiResponse containing the result of the search.
     */
    override suspend fun loadCounterParties(
        modifiedOn: Int?,
        name: String?,
        counterpartyType: String?,
        region: String?,
        modifiedBy: String?,
        specificDate: String?,
        startDate: String?,
        dueDate: String?
    ): ApiResponse<Any> {
        // Same flow as the other methods. The search fields and modifiedOn go straight to the
        // service with no trimming or checks, so empty strings are sent as they are.
        val result = try {
            if (AppResources.isNetworkAvailable()) {
                // The service takes modifiedOn fifth, between modifiedBy and specificDate, not first
                // as in this method's signature. Keep that order if either side changes, since every
                // field except modifiedOn is a String and a shift would still compile. A null
                // modifiedOn is passed through unchanged.
                val response = apiService.searchCounterparties(name, counterpartyType, region, modifiedBy, modifiedOn, specificDate, startDate, dueDate)
                if (response.isSuccessful()) {
                    val data = response.body()
                    if (data != null) {
                        ApiResult.Success(data)
                    } else {
                        ApiResult.Error(
                            ErrorDetails(
                                errorMessage = AppResources.getString(2131952879),
                                errorImage = 2131231104,
                                errorHint = AppResources.getString(2131952880)
                            )
                        )
                    }
                } else {
                    val httpCode = response.code()
                    val errorBody = response.errorBody()
                    if (httpCode == 400 && ErrorMapper.buildErrorDetails(httpCode, errorBody).errorMessage == "INVALID AUTH CODE") {
                        AuthState.invalidAuthCode.value = true
                    }
                    ApiResult.Error(ErrorMapper.buildErrorDetails(httpCode, errorBody))
                }
            } else {
                ApiResult.Error(
                    ErrorDetails(
                        errorMessage = AppResources.getString(2131952879),
                        errorImage = 2131231104,
                        errorHint = AppResources.getString(2131952880)
                    )
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Error(
                ErrorDetails(
                    errorMessage = AppResources.getString(2131953301),
                    errorImage = 2131231104,
                    errorHint = AppResources.getString(2131953443)
                )
            )
        }

        return when (result) {
            is ApiResult.Error -> {
                ApiResponse.Error(
                    ErrorScreenDataHolder(
                        showScreen = true,
                        APIErrorMessage = result.error.errorMessage,
                        errorDetails = result.error
                    )
                )
            }
            is ApiResult.NetworkError -> {
                ApiResponse.NetworkError(result.networkConnected)
            }
            is ApiResult.Success -> {
                ApiResponse.Success(result.data)
            }
        }
    }

    /**
     * Fetches the status of a counterparty.
     * @param counterpartyId The ID of the counterparty.
     * @param contractId The ID of the contract.
     * @return ApiResponse containing the result of the fetch operation.
     */
    override suspend fun loadContactContracts(
        counterpartyId: String,
        email: String
    ): ApiResponse<Any> {
        val result = try {
            if (AppResources.isNetworkAvailable()) {
                // Contracts for one contact are requested by counterpartyId and email together;
                // neither value is trimmed or altered here.
                val response = apiService.getCounterpartyUserContracts(counterpartyId, email)
                if (response.isSuccessful()) {
                    val data = response.body()
                    if (data != null) {
                        ApiResult.Success(data)
                    } else {
                        ApiResult.Error(
                            ErrorDetails(
                                errorMessage = AppResources.getString(2131952879),
                                errorImage = 2131231104,
                                errorHint = AppResources.getString(2131952880)
                            )
                        )
                    }
                } else {
                    val httpCode = response.code()
                    val errorBody = response.errorBody()
                    if (httpCode == 400 && ErrorMapper.buildErrorDetails(httpCode, errorBody).errorMessage == "INVALID AUTH CODE") {
                        AuthState.invalidAuthCode.value = true
                    }
                    ApiResult.Error(ErrorMapper.buildErrorDetails(httpCode, errorBody))
                }
            } else {
                ApiResult.Error(
                    ErrorDetails(
                        errorMessage = AppResources.getString(2131952879),
                        errorImage = 2131231104,
                        errorHint = AppResources.getString(2131952880)
                    )
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Error(
                ErrorDetails(
                    errorMessage = AppResources.getString(2131953301),
                    errorImage = 2131231104,
                    errorHint = AppResources.getString(2131953443)
                )
            )
        }

        return when (result) {
            is ApiResult.Error -> {
                ApiResponse.Error(
                    ErrorScreenDataHolder(
                        showScreen = true,
                        APIErrorMessage = result.error.errorMessage,
                        errorDetails = result.error
                    )
                )
            }
            is ApiResult.NetworkError -> {
                ApiResponse.NetworkError(result.networkConnected)
            }
            is ApiResult.Success -> {
                ApiResponse.Success(result.data)
            }
        }
    }

    /**
     * Updates a counterparty.
     * @param counterpartyId The ID of the counterparty.
     * @param details The UpdateCounterPartyDetails object containing updated details.
     * @return ApiResponse containing the result of the update operation.
     */
    override suspend fun updateCounterparty(counterpartyId: String,details : UpdateCounterPartyDetails): ApiResponse<Any> {
        // Connectivity is checked once, before the request. A connection that drops afterwards is
        // not seen by this check and can only show up through the status code or the catch block.
        val result = try {
            if (AppResources.isNetworkAvailable()) {
                // The UpdateCounterPartyDetails object is sent as given alongside the id; no
                // fields are merged with or checked against an existing record here.
                val response = apiService.updateCounterparty(counterpartyId, details)
                if (response.isSuccessful()) {
                    val data = response.body()
                    if (data != null) {
                        ApiResult.Success(data)
                    } else {
                        ApiResult.Error(
                            ErrorDetails(
                                errorMessage = AppResources.getString(2131952879),
                                errorImage = 2131231104,
                                errorHint = AppResources.getString(2131952880)
                            )
                        )
                    }
                } else {
                    val httpCode = response.code()
                    val errorBody = response.errorBody()
                    if (httpCode == 400 && ErrorMapper.buildErrorDetails(httpCode, errorBody).errorMessage == "INVALID AUTH CODE") {
                        AuthState.invalidAuthCode.value = true
                    }
                    ApiResult.Error(ErrorMapper.buildErrorDetails(httpCode, errorBody))
                }
            } else {
                ApiResult.Error(
                    ErrorDetails(
                        errorMessage = AppResources.getString(2131952879),
                        errorImage = 2131231104,
                        errorHint = AppResources.getString(2131952880)
                    )
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Error(
                ErrorDetails(
                    errorMessage = AppResources.getString(2131953301),
                    errorImage = 2131231104,
                    errorHint = AppResources.getString(2131953443)
                )
            )
        }

        return when (result) {
            is ApiResult.Error -> {
                ApiResponse.Error(
                    ErrorScreenDataHolder(
                        showScreen = true,
                        APIErrorMessage = result.error.errorMessage,
                        errorDetails = result.error
                    )
                )
            }
            is ApiResult.NetworkError -> {
                ApiResponse.NetworkError(result.networkConnected)
            }
            is ApiResult.Success -> {
                ApiResponse.Success(result.data)
            }
        }
    }
}
