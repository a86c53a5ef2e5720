/*
 * Turns each ContractApi request it makes into an ApiResponse, so callers branch on a value
 * instead of handling HTTP codes or exceptions. Every method follows the same path. It checks
 * connectivity through AppResources, makes a single signApiService request and reduces the outcome
 * to an ApiResult. It then maps that ApiResult onto ApiResponse, where an Error becomes an
 * ErrorScreenDataHolder with showScreen set to true. The only state touched outside a method is
 * AuthState.invalidAuthCode, which a method can set to true but never clears. The repository keeps
 * nothing besides the injected ContractApi, so its methods need no particular call order.
 */
package app.userinfo.resume

import app.api.ErrorMapper
import app.resources.AppResources
import auth.session2.AuthState
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.errorhandler.ApiResult
import com.zoho.common.model.addcounterpartypayload.sendUserData
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contract.signatureFlow.model.saveSignersPayload.SaveSignersPayload
import com.zoho.common.model.ActiveUserList
import com.zoho.common.model.counterpartycontaactdetails.CounterpartyContactResponse
import com.zoho.common.model.featureDetails.FeatureDetailResponse
import com.zoho.contract.model.actionbuttondata.submitforapproval.SubmitForApprovalResponse
import com.zoho.contract.model.addSignersCpContact.AddCounterpartyContact
import com.zoho.contract.model.signactivitycycle.SignActicityCycleResponse
import com.zoho.contract.model.signatureuserlistdata.SignatureUserListResponse
import com.zoho.contract.signatureFlow.model.apiResponseData.sendForSignActionResponse.SendForSignatureApiReposne
import com.zoho.contract.signatureFlow.model.apiResponseData.signersAddedResponse.SignersAddedResponse
import com.zoho.contract.signatureFlow.model.saveSignersResponse.SaveSignersResponse
import contract.api.ContractApi
import com.google.gson.JsonObject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps the signature API calls. A 400 response whose error message is
 * "INVALID AUTH CODE" also raises the invalid auth code flag.
 */
class SignatureRepository(
  private val signApiService: ContractApi
) {

  /**
   * Adds a counterparty contact through signApiService.addCounterpartyContact, keyed by
   * signatureToken, and returns the parsed AddCounterpartyContact on success. Unlike every other
   * method here, it builds its request body itself from plain arguments rather than receiving a
   * ready payload or JsonObject.
   */
  suspend fun addCounterparty(
    signatureToken: String,
    name: String,
    email: String,
    selectedRole: String?,
    authToken: String?
  ): ApiResponse<AddCounterpartyContact> {

    // The payload is assembled before the connectivity check, so it is built even on the offline
    // path where it is never sent. A null selectedRole flows into jobTitle as null, with no
    // default substituted.
    val data = sendUserData(
      displayName = name,
      emailId = email,
      jobTitle = selectedRole,
      phoneNumber = authToken
    )

    // The try is used as an expression: the last value of whichever branch runs becomes result. So
    // every branch must end in an ApiResult rather than returning early, or the mapping to
    // ApiResponse at the end would be bypassed.
    val result: ApiResult<AddCounterpartyContact> = try {
      // When AppResources reports no network, the request is skipped and an Error is produced from
      // the no_internet title and subtitle strings with the wifi drawable. signApiService is never
      // reached, so AuthState cannot change on this path.
      if (!AppResources.isNetworkAvailable()) {
        ApiResult.Error(
          ErrorDetails(
            errorMessage = AppResources.getString(R.string.no_internet_title),
            errorHint = AppResources.getString(R.string.no_internet_subtitle),
            errorImage = R.drawable.ic_connect_wifi
          )
        )

      } else {
        // The returned wrapper carries the raw HTTP response in response.response, the parsed body
        // in data and the error body in errorBody. Which of data or errorBody is read depends on
        // the isSuccessful check below.
        val response = signApiService.addCounterpartyContact(
          signatureToken,
          data
        )

        // A successful status does not guarantee a body. If data is null, the method returns an
        // Error built from the same no_internet strings and drawable as the offline branch, so
        // callers receive identical ErrorDetails in both cases.
        if (response.response.isSuccessful) {
          response.data?.let {
            // Only a non-null body becomes Success, so an ApiResponse.Success from this method
            // always holds a real AddCounterpartyContact.
            ApiResult.Success(it)
          } ?: ApiResult.Error(
            ErrorDetails(
              errorMessage = AppResources.getString(R.string.no_internet_title),
              errorHint = AppResources.getString(R.string.no_internet_subtitle),
              errorImage = R.drawable.ic_connect_wifi
            )
          )

        } else {
          // Reached only for a non-success status. The status code and error body are the sole
          // inputs to ErrorMapper.buildErrorDetails, which decides the message and hint that end
          // up on the error screen.
          val statusCode = response.response.code
          val errorBody = response.errorBody

          // Only status 400 is checked for the auth-code text. For example, a 401 or 403 whose
          // mapped message reads "INVALID AUTH CODE" still returns its Error but leaves
          // AuthState.invalidAuthCode untouched.
          if (statusCode != 400) {
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          } else {
            // The match is exact, case-sensitive String equality on the mapped errorMessage. So
            // "Invalid auth code", the text with a trailing space, or a null message all leave the
            // flag as it was.
            if (ErrorMapper.buildErrorDetails(statusCode, errorBody).errorMessage == "INVALID AUTH CODE") {
              // Writes only true. Nothing in this class sets the flag back to false, so once
              // raised it stays raised across later calls of any method here.
              AuthState.invalidAuthCode.value = true
            }
            // Raising the flag does not change the return value: a 400 yields the same kind of
            // Error as any other failing status, built from the same code and body.
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          }
        }
      }

    } catch (e: CancellationException) {
      // This clause has to precede the general Exception clause, because Kotlin takes the first
      // matching catch and CancellationException is itself an Exception. Swapping them would turn
      // cancellation into an ordinary Error value.
      throw e
    } catch (e: Exception) {
      // Catches every other Exception from the connectivity check, the request and the error
      // mapping. A CancellationException is rethrown above, so a cancelled call propagates the
      // cancellation.
      ApiResult.Error(
        ErrorDetails(
          errorMessage = AppResources.getString(R.string.something_went_wrong),
          errorHint = AppResources.getString(R.string.google_sheets_failed),
          errorImage = R.drawable.ic_connect_wifi
        )
      )
    }

    // Converts the internal ApiResult into the caller-facing ApiResponse. Success passes data
    // through unchanged. Each Error is wrapped in an ErrorScreenDataHolder with showScreen true,
    // its errorMessage copied into APIErrorMessage and the full ErrorDetails kept alongside it.
    return when (result) {
      is ApiResult.Error -> ApiResponse.Error(
        ErrorScreenDataHolder(
          showScreen = true,
          APIErrorMessage = result.error.errorMessage,
          errorDetails = result.error
        )
      )

      is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)

      is ApiResult.Success -> ApiResponse.Success(result.data)
    }
  }

  /**
   * Sends body to signApiService.submitForApproval for requestId with sToken and returns the
   * parsed SubmitForApprovalResponse. The JsonObject is forwarded as is: this method neither reads
   * nor validates its fields, so its shape is the caller's responsibility.
   */
  suspend fun updateSignerDetails(
    body: JsonObject,
    requestId: String,
    sToken: String
  ): ApiResponse<SubmitForApprovalResponse> {

    // The outcomes match addCounterparty: an offline Error, Success with the body, an Error for an
    // empty successful body, an Error mapped from a failing status, or the fallback Error from the
    // catch below.
    val result: ApiResult<SubmitForApprovalResponse> = try {
      // The offline check comes first, so while disconnected no request is attempted and no
      // AuthState change can happen.
      if (!AppResources.isNetworkAvailable()) {
        ApiResult.Error(
          ErrorDetails(
            errorMessage = AppResources.getString(R.string.no_internet_title),
            errorHint = AppResources.getString(R.string.no_internet_subtitle),
            errorImage = R.drawable.ic_connect_wifi
          )
        )

      } else {
        // requestId and sToken are both Strings passed positionally in that order, so swapping
        // them would still compile; body goes through the named payload parameter.
        val response = signApiService.submitForApproval(
          requestId,
          sToken,
          payload = body
        )

        // Checked before data is read. On a failing status, data is not consulted at all; only the
        // status code and errorBody are used.
        if (response.response.isSuccessful) {
          response.data?.let {
            ApiResult.Success(it)
          } ?: ApiResult.Error(
            ErrorDetails(
              errorMessage = AppResources.getString(R.string.no_internet_title),
              errorHint = AppResources.getString(R.string.no_internet_subtitle),
              errorImage = R.drawable.ic_connect_wifi
            )
          )

        } else {
          val statusCode = response.response.code
          val errorBody = response.errorBody

          // For any failing status other than 400, the mapped ErrorDetails are returned without
          // the message text being consulted.
          if (statusCode != 400) {
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          } else {
            // Because the check runs on the mapped message, whether the flag is raised depends on
            // what ErrorMapper extracts from errorBody for a 400, not on the raw body text.
            if (ErrorMapper.buildErrorDetails(statusCode, errorBody).errorMessage == "INVALID AUTH CODE") {
              AuthState.invalidAuthCode.value = true
            }
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          }
        }
      }

    } catch (e: Exception) {
      // The general catch also receives CancellationException, so it is rethrown here before the
      // fallback is built. Otherwise a cancelled caller would get an Error value and carry on as
      // if the request had merely failed.
      if (e is CancellationException) throw e
      // Fallback for every other Exception. Its strings differ from the offline ones, so
      // ErrorDetails tell a thrown failure apart from a failed connectivity check.
      ApiResult.Error(
        ErrorDetails(
          errorMessage = AppResources.getString(R.string.something_went_wrong),
          errorHint = AppResources.getString(R.string.google_sheets_failed),
          errorImage = R.drawable.ic_connect_wifi
        )
      )
    }

    // The when is an expression over ApiResult with no else branch. Adding a new ApiResult subtype
    // would stop this from compiling until a branch is added here and in each sibling method.
    return when (result) {
      is ApiResult.Error -> ApiResponse.Error(
        ErrorScreenDataHolder(
          showScreen = true,
          APIErrorMessage = result.error.errorMessage,
          errorDetails = result.error
        )
      )

      is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)

      is ApiResult.Success -> ApiResponse.Success(result.data)
    }
  }

  /**
   * Calls signApiService.getActiveUsers and returns the ActiveUserList body. It is one of only two
   * methods here that take no arguments at all, the other being fetchFeatureDetails.
   */
  suspend fun loadCurrentUser(): ApiResponse<ActiveUserList> {

    val result: ApiResult<ActiveUserList> = try {
      // With no arguments to check, the connectivity test is the only gate before the request is
      // made.
      if (!AppResources.isNetworkAvailable()) {
        ApiResult.Error(
          ErrorDetails(
            errorMessage = AppResources.getString(R.string.no_internet_title),
            errorHint = AppResources.getString(R.string.no_internet_subtitle),
            errorImage = R.drawable.ic_connect_wifi
          )
        )

      } else {
        // No requestId or token is passed from here, so this request is identical on every call of
        // the method.
        val response = signApiService.getActiveUsers()

        // On a successful status with a body, the ActiveUserList instance is wrapped in Success
        // unchanged, without filtering.
        if (response.response.isSuccessful) {
          response.data?.let {
            ApiResult.Success(it)
          } ?: ApiResult.Error(
            ErrorDetails(
              errorMessage = AppResources.getString(R.string.no_internet_title),
              errorHint = AppResources.getString(R.string.no_internet_subtitle),
              errorImage = R.drawable.ic_connect_wifi
            )
          )

        } else {
          val statusCode = response.response.code
          val errorBody = response.errorBody

          // Any failing status except 400 maps straight to an Error, so the shared flag cannot be
          // raised by a non-400 failure of this call.
          if (statusCode != 400) {
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          } else {
            // A 400 here can raise the same shared flag that every other method in this class
            // raises, so a failure of this call changes state that is also seen alongside the
            // other methods' results.
            if (ErrorMapper.buildErrorDetails(statusCode, errorBody).errorMessage == "INVALID AUTH CODE") {
              AuthState.invalidAuthCode.value = true
            }
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          }
        }
      }

    } catch (e: Exception) {
      // Rethrowing keeps cancellation of the calling coroutine working; only non-cancellation
      // failures reach the fallback below.
      if (e is CancellationException) throw e
      ApiResult.Error(
        ErrorDetails(
          errorMessage = AppResources.getString(R.string.something_went_wrong),
          errorHint = AppResources.getString(R.string.google_sheets_failed),
          errorImage = R.drawable.ic_connect_wifi
        )
      )
    }

    // Every Error is mapped with showScreen true, whichever branch produced it, so the holder
    // always asks for the error screen, including for the offline and empty-body cases.
    return when (result) {
      is ApiResult.Error -> ApiResponse.Error(
        ErrorScreenDataHolder(
          showScreen = true,
          APIErrorMessage = result.error.errorMessage,
          errorDetails = result.error
        )
      )

      is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)

      is ApiResult.Success -> ApiResponse.Success(result.data)
    }
  }

  /**
   * Calls signApiService.getCounterpartyContacts with signatureToken and returns a
   * CounterpartyContactResponse. It takes the same kind of token as addCounterparty rather than
   * the requestId and sToken pair that most other methods here use.
   */
  suspend fun fetchSigningStatus(
    signatureToken: String
  ): ApiResponse<CounterpartyContactResponse> {

    val result: ApiResult<CounterpartyContactResponse> = try {
      // Identical offline handling to the other methods, so an offline call yields the same
      // ErrorDetails regardless of which token was supplied.
      if (!AppResources.isNetworkAvailable()) {
        ApiResult.Error(
          ErrorDetails(
            errorMessage = AppResources.getString(R.string.no_internet_title),
            errorHint = AppResources.getString(R.string.no_internet_subtitle),
            errorImage = R.drawable.ic_connect_wifi
          )
        )

      } else {
        // signatureToken is not checked before it is sent; whatever the caller passes goes into
        // the request.
        val response = signApiService.getCounterpartyContacts(
          signatureToken
        )

        // The body is only trusted when both the status is successful and data is non-null; either
        // failing gives an Error.
        if (response.response.isSuccessful) {
          response.data?.let {
            ApiResult.Success(it)
          } ?: ApiResult.Error(
            ErrorDetails(
              errorMessage = AppResources.getString(R.string.no_internet_title),
              errorHint = AppResources.getString(R.string.no_internet_subtitle),
              errorImage = R.drawable.ic_connect_wifi
            )
          )

        } else {
          val statusCode = response.response.code
          val errorBody = response.errorBody

          // Non-400 failures carry whatever message ErrorMapper derives from the status and body,
          // with no AuthState side effect.
          if (statusCode != 400) {
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          } else {
            // The flag is set before the Error is built and returned, so observers of AuthState
            // may see it change before this call's caller receives its result.
            if (ErrorMapper.buildErrorDetails(statusCode, errorBody).errorMessage == "INVALID AUTH CODE") {
              AuthState.invalidAuthCode.value = true
            }
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          }
        }
      }

    } catch (e: Exception) {
      // Cancellation passes through unchanged; the Error fallback applies only to other
      // exceptions.
      if (e is CancellationException) throw e
      ApiResult.Error(
        ErrorDetails(
          errorMessage = AppResources.getString(R.string.something_went_wrong),
          errorHint = AppResources.getString(R.string.google_sheets_failed),
          errorImage = R.drawable.ic_connect_wifi
        )
      )
    }

    // Success carries the CounterpartyContactResponse itself; there is no further unwrapping of
    // its fields here.
    return when (result) {
      is ApiResult.Error -> ApiResponse.Error(
        ErrorScreenDataHolder(
          showScreen = true,
          APIErrorMessage = result.error.errorMessage,
          errorDetails = result.error
        )
      )

      is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)

      is ApiResult.Success -> ApiResponse.Success(result.data)
    }
  }
  /**
   * Calls signApiService.getSignActivities with requestId and sToken and returns a
   * SignActicityCycleResponse.
   */
  suspend fun fetchRequestDetails(requestId: String, sToken: String): ApiResponse<SignActicityCycleResponse> {
    val result: ApiResult<SignActicityCycleResponse> = try {
      // When offline, neither argument is used, so this method makes no request and returns the
      // offline Error.
      if (!AppResources.isNetworkAvailable()) {
        ApiResult.Error(
          ErrorDetails(
            errorMessage = AppResources.getString(R.string.no_internet_title),
            errorHint = AppResources.getString(R.string.no_internet_subtitle),
            errorImage = R.drawable.ic_connect_wifi
          )
        )

      } else {
        // Arguments go in requestId, sToken order, matching the other requestId-based calls in
        // this class.
        val response = signApiService.getSignActivities(requestId, sToken)

        // A successful status with no parsed body falls to the Error after the elvis operator
        // rather than a Success holding null.
        if (response.response.isSuccessful) {
          response.data?.let {
            ApiResult.Success(it)
          } ?: ApiResult.Error(
            ErrorDetails(
              errorMessage = AppResources.getString(R.string.no_internet_title),
              errorHint = AppResources.getString(R.string.no_internet_subtitle),
              errorImage = R.drawable.ic_connect_wifi
            )
          )

        } else {
          val statusCode = response.response.code
          val errorBody = response.errorBody

          // The status code passed to ErrorMapper is the raw HTTP code from the response, with no
          // remapping here.
          if (statusCode != 400) {
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          } else {
            // Only the mapped errorMessage is compared; the hint and image in those ErrorDetails
            // play no part in raising the flag.
            if (ErrorMapper.buildErrorDetails(statusCode, errorBody).errorMessage == "INVALID AUTH CODE") {
              AuthState.invalidAuthCode.value = true
            }
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          }
        }
      }

    } catch (e: Exception) {
      // Rethrow first, then fall back, the same ordering as every other method here.
      if (e is CancellationException) throw e
      ApiResult.Error(
        ErrorDetails(
          errorMessage = AppResources.getString(R.string.something_went_wrong),
          errorHint = AppResources.getString(R.string.google_sheets_failed),
          errorImage = R.drawable.ic_connect_wifi
        )
      )
    }

    // The ErrorScreenDataHolder duplicates the message: it appears once as APIErrorMessage and
    // again inside errorDetails.
    return when (result) {
      is ApiResult.Error -> ApiResponse.Error(
        ErrorScreenDataHolder(
          showScreen = true,
          APIErrorMessage = result.error.errorMessage,
          errorDetails = result.error
        )
      )

      is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)

      is ApiResult.Success -> ApiResponse.Success(result.data)
    }
  }

  /**
   * Calls signApiService.getSignerUsers with requestId and sToken and returns a
   * SignatureUserListResponse.
   */
  suspend fun fetchDocumentStatus(
    requestId: String,
    sToken: String
  ): ApiResponse<SignatureUserListResponse> {

    val result: ApiResult<SignatureUserListResponse> = try {
      if (!AppResources.isNetworkAvailable()) {
        ApiResult.Error(
          ErrorDetails(
            errorMessage = AppResources.getString(R.string.no_internet_title),
            errorHint = AppResources.getString(R.string.no_internet_subtitle),
            errorImage = R.drawable.ic_connect_wifi
          )
        )

      } else {
        // Both identifiers are forwarded without trimming or checks, exactly as received.
        val response = signApiService.getSignerUsers(
          requestId,
          sToken
        )

        // Success requires a parsed body; an empty successful response is reported with the
        // offline-style ErrorDetails.
        if (response.response.isSuccessful) {
          response.data?.let {
            ApiResult.Success(it)
          } ?: ApiResult.Error(
            ErrorDetails(
              errorMessage = AppResources.getString(R.string.no_internet_title),
              errorHint = AppResources.getString(R.string.no_internet_subtitle),
              errorImage = R.drawable.ic_connect_wifi
            )
          )

        } else {
          val statusCode = response.response.code
          val errorBody = response.errorBody

          // Statuses other than 400 skip the auth-code comparison entirely.
          if (statusCode != 400) {
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          } else {
            if (ErrorMapper.buildErrorDetails(statusCode, errorBody).errorMessage == "INVALID AUTH CODE") {
              // The flag write happens inside the try, so an exception thrown by the second
              // ErrorMapper call after it would still leave the flag raised while the caller
              // receives the generic fallback Error.
              AuthState.invalidAuthCode.value = true
            }
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          }
        }
      }

    } catch (e: Exception) {
      // Cancellation is rethrown; other failures become the fallback Error.
      if (e is CancellationException) throw e
      ApiResult.Error(
        ErrorDetails(
          errorMessage = AppResources.getString(R.string.something_went_wrong),
          errorHint = AppResources.getString(R.string.google_sheets_failed),
          errorImage = R.drawable.ic_connect_wifi
        )
      )
    }

    // Errors always request the error screen through showScreen true.
    return when (result) {
      is ApiResult.Error -> ApiResponse.Error(
        ErrorScreenDataHolder(
          showScreen = true,
          APIErrorMessage = result.error.errorMessage,
          errorDetails = result.error
        )
      )

      is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)

      is ApiResult.Success -> ApiResponse.Success(result.data)
    }
  }

  /**
   * Calls signApiService.getFeatureDetails with no arguments and returns a FeatureDetailResponse.
   */
  suspend fun fetchFeatureDetails(): ApiResponse<FeatureDetailResponse> {

    val result: ApiResult<FeatureDetailResponse> = try {
      if (!AppResources.isNetworkAvailable()) {
        ApiResult.Error(
          ErrorDetails(
            errorMessage = AppResources.getString(R.string.no_internet_title),
            errorHint = AppResources.getString(R.string.no_internet_subtitle),
            errorImage = R.drawable.ic_connect_wifi
          )
        )

      } else {
        val response = signApiService.getFeatureDetails()

        // The FeatureDetailResponse is returned only when the body parsed to a non-null value.
        if (response.response.isSuccessful) {
          response.data?.let {
            ApiResult.Success(it)
          } ?: ApiResult.Error(
            ErrorDetails(
              errorMessage = AppResources.getString(R.string.no_internet_title),
              errorHint = AppResources.getString(R.string.no_internet_subtitle),
              errorImage = R.drawable.ic_connect_wifi
            )
          )

        } else {
          val statusCode = response.response.code
          val errorBody = response.errorBody

          if (statusCode != 400) {
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          } else {
            // A 400 carrying the exact auth-code message raises the flag even for this
            // argument-less request.
            if (ErrorMapper.buildErrorDetails(statusCode, errorBody).errorMessage == "INVALID AUTH CODE") {
              AuthState.invalidAuthCode.value = true
            }
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          }
        }
      }

    } catch (e: Exception) {
      // Rethrow keeps cancellation intact; any other exception becomes the generic Error.
      if (e is CancellationException) throw e
      ApiResult.Error(
        ErrorDetails(
          errorMessage = AppResources.getString(R.string.something_went_wrong),
          errorHint = AppResources.getString(R.string.google_sheets_failed),
          errorImage = R.drawable.ic_connect_wifi
        )
      )
    }

    // Success is listed first here while the other methods list Error first. The order has no
    // effect, because each branch is a type test on a different ApiResult subtype and the when is
    // exhaustive, so exactly one branch matches.
    return when (result) {
      is ApiResult.Success -> ApiResponse.Success(result.data)

      is ApiResult.Error -> ApiResponse.Error(
        ErrorScreenDataHolder(
          showScreen = true,
          APIErrorMessage = result.error.errorMessage,
          errorDetails = result.error
        )
      )

      is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)
    }
  }

  /**
   * Sends payload to signApiService.saveSigners for requestId with sToken and returns a
   * SaveSignersResponse. updateSigners takes the same SaveSignersPayload but calls addSigners and
   * returns a SignersAddedResponse, so the two methods are not interchangeable for a caller.
   */
  suspend fun saveSigners(
    requestId: String,
    sToken: String,
    payload: SaveSignersPayload
  ): ApiResponse<SaveSignersResponse> {

    val result: ApiResult<SaveSignersResponse> = try {
      if (!AppResources.isNetworkAvailable()) {
        ApiResult.Error(
          ErrorDetails(
            errorMessage = AppResources.getString(R.string.no_internet_title),
            errorHint = AppResources.getString(R.string.no_internet_subtitle),
            errorImage = R.drawable.ic_connect_wifi
          )
        )

      } else {
        // payload is forwarded through the named parameter; requestId and sToken stay positional.
        val response = signApiService.saveSigners(
          requestId,
          sToken,
          payload = payload
        )

        // A saved result is reported only when the server's body parsed into a
        // SaveSignersResponse.
        if (response.response.isSuccessful) {
          response.data?.let {
            ApiResult.Success(it)
          } ?: ApiResult.Error(
            ErrorDetails(
              errorMessage = AppResources.getString(R.string.no_internet_title),
              errorHint = AppResources.getString(R.string.no_internet_subtitle),
              errorImage = R.drawable.ic_connect_wifi
            )
          )

        } else {
          val statusCode = response.response.code
          val errorBody = response.errorBody

          // Failing statuses other than 400 return their mapped Error directly.
          if (statusCode != 400) {
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          } else {
            if (ErrorMapper.buildErrorDetails(statusCode, errorBody).errorMessage == "INVALID AUTH CODE") {
              // Same shared flag as every other method, so a 400 with this message from saving
              // signers marks the auth code invalid for the whole class.
              AuthState.invalidAuthCode.value = true
            }
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          }
        }
      }

    } catch (e: Exception) {
      // Cancellation propagates; other failures do not, and become the fallback Error.
      if (e is CancellationException) throw e
      ApiResult.Error(
        ErrorDetails(
          errorMessage = AppResources.getString(R.string.something_went_wrong),
          errorHint = AppResources.getString(R.string.google_sheets_failed),
          errorImage = R.drawable.ic_connect_wifi
        )
      )
    }

    // The result type of Success here is SaveSignersResponse, distinct from the
    // SignersAddedResponse of updateSigners.
    return when (result) {
      is ApiResult.Error -> ApiResponse.Error(
        ErrorScreenDataHolder(
          showScreen = true,
          APIErrorMessage = result.error.errorMessage,
          errorDetails = result.error
        )
      )

      is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)

      is ApiResult.Success -> ApiResponse.Success(result.data)
    }
  }

  /**
   * Calls signApiService.sendAcceptRecallForSignature with requestId and sToken and returns its
   * SendForSignatureApiReposne. Nine methods in this class return that same type, each through a
   * different ContractApi call, so callers cannot tell from the result type which request produced
   * it.
   */
  suspend fun fetchDocumentFields(
    requestId: String,
    sToken: String
  ): ApiResponse<SendForSignatureApiReposne> {

    val result: ApiResult<SendForSignatureApiReposne> = try {
      if (!AppResources.isNetworkAvailable()) {
        ApiResult.Error(
          ErrorDetails(
            errorMessage = AppResources.getString(R.string.no_internet_title),
            errorHint = AppResources.getString(R.string.no_internet_subtitle),
            errorImage = R.drawable.ic_connect_wifi
          )
        )

      } else {
        // The ContractApi call here is sendAcceptRecallForSignature; the method name does not
        // change which endpoint is used.
        val response = signApiService.sendAcceptRecallForSignature(
          requestId,
          sToken
        )

        // A successful status still needs a non-null body to count as Success.
        if (response.response.isSuccessful) {
          response.data?.let {
            ApiResult.Success(it)
          } ?: ApiResult.Error(
            ErrorDetails(
              errorMessage = AppResources.getString(R.string.no_internet_title),
              errorHint = AppResources.getString(R.string.no_internet_subtitle),
              errorImage = R.drawable.ic_connect_wifi
            )
          )

        } else {
          val statusCode = response.response.code
          val errorBody = response.errorBody

          // Non-400 failures map directly; only a 400 is checked for the auth-code message.
          if (statusCode != 400) {
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          } else {
            if (ErrorMapper.buildErrorDetails(statusCode, errorBody).errorMessage == "INVALID AUTH CODE") {
              AuthState.invalidAuthCode.value = true
            }
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          }
        }
      }

    } catch (e: Exception) {
      // Cancellation is rethrown before the fallback is built.
      if (e is CancellationException) throw e
      ApiResult.Error(
        ErrorDetails(
          errorMessage = AppResources.getString(R.string.something_went_wrong),
          errorHint = AppResources.getString(R.string.google_sheets_failed),
          errorImage = R.drawable.ic_connect_wifi
        )
      )
    }

    return when (result) {
      is ApiResult.Error -> ApiResponse.Error(
        ErrorScreenDataHolder(
          showScreen = true,
          APIErrorMessage = result.error.errorMessage,
          errorDetails = result.error
        )
      )

      is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)

      is ApiResult.Success -> ApiResponse.Success(result.data)
    }
  }

  /**
   * Calls signApiService.sendAmendedForSignature with requestId and sToken and returns a
   * SendForSignatureApiReposne.
   */
  suspend fun fetchSigningToken(
    requestId: String,
    sToken: String
  ): ApiResponse<SendForSignatureApiReposne> {

    val result: ApiResult<SendForSignatureApiReposne> = try {
      if (!AppResources.isNetworkAvailable()) {
        ApiResult.Error(
          ErrorDetails(
            errorMessage = AppResources.getString(R.string.no_internet_title),
            errorHint = AppResources.getString(R.string.no_internet_subtitle),
            errorImage = R.drawable.ic_connect_wifi
          )
        )

      } else {
        // The request goes to sendAmendedForSignature; only the two identifiers are sent, with no
        // body.
        val response = signApiService.sendAmendedForSignature(
          requestId,
          sToken
        )

        // An empty successful body becomes an Error, as in the other methods.
        if (response.response.isSuccessful) {
          response.data?.let {
            ApiResult.Success(it)
          } ?: ApiResult.Error(
            ErrorDetails(
              errorMessage = AppResources.getString(R.string.no_internet_title),
              errorHint = AppResources.getString(R.string.no_internet_subtitle),
              errorImage = R.drawable.ic_connect_wifi
            )
          )

        } else {
          val statusCode = response.response.code
          val errorBody = response.errorBody

          if (statusCode != 400) {
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          } else {
            // A 400 with the exact auth-code message raises the shared flag before the Error is
            // returned.
            if (ErrorMapper.buildErrorDetails(statusCode, errorBody).errorMessage == "INVALID AUTH CODE") {
              AuthState.invalidAuthCode.value = true
            }
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          }
        }
      }

    } catch (e: Exception) {
      // Cancellation propagates; other exceptions become the fallback Error.
      if (e is CancellationException) throw e
      ApiResult.Error(
        ErrorDetails(
          errorMessage = AppResources.getString(R.string.something_went_wrong),
          errorHint = AppResources.getString(R.string.google_sheets_failed),
          errorImage = R.drawable.ic_connect_wifi
        )
      )
    }

    return when (result) {
      is ApiResult.Error -> ApiResponse.Error(
        ErrorScreenDataHolder(
          showScreen = true,
          APIErrorMessage = result.error.errorMessage,
          errorDetails = result.error
        )
      )

      is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)

      is ApiResult.Success -> ApiResponse.Success(result.data)
    }
  }

  /**
   * Calls signApiService.sendAddSignerForSignature with requestId and sToken and returns a
   * SendForSignatureApiReposne. It sends no signer payload itself; updateSigners is the method
   * here that carries one.
   */
  suspend fun fetchRecipients(
    requestId: String,
    sToken: String
  ): ApiResponse<SendForSignatureApiReposne> {

    val result: ApiResult<SendForSignatureApiReposne> = try {
      if (!AppResources.isNetworkAvailable()) {
        ApiResult.Error(
          ErrorDetails(
            errorMessage = AppResources.getString(R.string.no_internet_title),
            errorHint = AppResources.getString(R.string.no_internet_subtitle),
            errorImage = R.drawable.ic_connect_wifi
          )
        )

      } else {
        // Only requestId and sToken are forwarded, in that order.
        val response = signApiService.sendAddSignerForSignature(
          requestId,
          sToken
        )

        // Success only when the status is successful and the body parsed.
        if (response.response.isSuccessful) {
          response.data?.let {
            ApiResult.Success(it)
          } ?: ApiResult.Error(
            ErrorDetails(
              errorMessage = AppResources.getString(R.string.no_internet_title),
              errorHint = AppResources.getString(R.string.no_internet_subtitle),
              errorImage = R.drawable.ic_connect_wifi
            )
          )

        } else {
          val statusCode = response.response.code
          val errorBody = response.errorBody

          if (statusCode != 400) {
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          } else {
            // A 400 with the exact auth-code message raises the shared flag.
            if (ErrorMapper.buildErrorDetails(statusCode, errorBody).errorMessage == "INVALID AUTH CODE") {
              AuthState.invalidAuthCode.value = true
            }
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          }
        }
      }

    } catch (e: Exception) {
      // Cancellation is rethrown; any other exception is reported through the fallback.
      if (e is CancellationException) throw e
      ApiResult.Error(
        ErrorDetails(
          errorMessage = AppResources.getString(R.string.something_went_wrong),
          errorHint = AppResources.getString(R.string.google_sheets_failed),
          errorImage = R.drawable.ic_connect_wifi
        )
      )
    }

    return when (result) {
      is ApiResult.Error -> ApiResponse.Error(
        ErrorScreenDataHolder(
          showScreen = true,
          APIErrorMessage = result.error.errorMessage,
          errorDetails = result.error
        )
      )

      is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)

      is ApiResult.Success -> ApiResponse.Success(result.data)
    }
  }

  /**
   * Calls signApiService.sendEditedForSignature with requestId and sToken and returns a
   * SendForSignatureApiReposne.
   */
  suspend fun fetchAgreement(
    requestId: String,
    sToken: String
  ): ApiResponse<SendForSignatureApiReposne> {

    val result: ApiResult<SendForSignatureApiReposne> = try {
      if (!AppResources.isNetworkAvailable()) {
        ApiResult.Error(
          ErrorDetails(
            errorMessage = AppResources.getString(R.string.no_internet_title),
            errorHint = AppResources.getString(R.string.no_internet_subtitle),
            errorImage = R.drawable.ic_connect_wifi
          )
        )

      } else {
        // The endpoint used is sendEditedForSignature, with only the two identifiers as arguments.
        val response = signApiService.sendEditedForSignature(
          requestId,
          sToken
        )

        // A null body after a successful status is reported with the offline-style ErrorDetails.
        if (response.response.isSuccessful) {
          response.data?.let {
            ApiResult.Success(it)
          } ?: ApiResult.Error(
            ErrorDetails(
              errorMessage = AppResources.getString(R.string.no_internet_title),
              errorHint = AppResources.getString(R.string.no_internet_subtitle),
              errorImage = R.drawable.ic_connect_wifi
            )
          )

        } else {
          val statusCode = response.response.code
          val errorBody = response.errorBody

          if (statusCode != 400) {
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          } else {
            // A 400 with the exact auth-code message raises the shared flag; the Error returned is
            // the same either way.
            if (ErrorMapper.buildErrorDetails(statusCode, errorBody).errorMessage == "INVALID AUTH CODE") {
              AuthState.invalidAuthCode.value = true
            }
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          }
        }
      }

    } catch (e: Exception) {
      // Rethrow keeps cancellation working; other failures fall back to the generic Error.
      if (e is CancellationException) throw e
      ApiResult.Error(
        ErrorDetails(
          errorMessage = AppResources.getString(R.string.something_went_wrong),
          errorHint = AppResources.getString(R.string.google_sheets_failed),
          errorImage = R.drawable.ic_connect_wifi
        )
      )
    }

    return when (result) {
      is ApiResult.Error -> ApiResponse.Error(
        ErrorScreenDataHolder(
          showScreen = true,
          APIErrorMessage = result.error.errorMessage,
          errorDetails = result.error
        )
      )

      is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)

      is ApiResult.Success -> ApiResponse.Success(result.data)
    }
  }

  /**
   * Calls signApiService.performSignAction with requestId, sToken and sheetId and returns a
   * SendForSignatureApiReposne. It is the only method here with a third String identifier, and all
   * three are passed positionally, so their order must match performSignAction's parameters.
   */
  suspend fun fetchSignatureImage(
    requestId: String,
    sToken: String,
    sheetId: String
  ): ApiResponse<SendForSignatureApiReposne> {

    val result: ApiResult<SendForSignatureApiReposne> = try {
      if (!AppResources.isNetworkAvailable()) {
        ApiResult.Error(
          ErrorDetails(
            errorMessage = AppResources.getString(R.string.no_internet_title),
            errorHint = AppResources.getString(R.string.no_internet_subtitle),
            errorImage = R.drawable.ic_connect_wifi
          )
        )

      } else {
        // sheetId is forwarded unchanged, as the third positional argument.
        val response = signApiService.performSignAction(
          requestId,
          sToken,
          sheetId
        )

        // A successful status without a parsed body still ends as an Error.
        if (response.response.isSuccessful) {
          response.data?.let {
            ApiResult.Success(it)
          } ?: ApiResult.Error(
            ErrorDetails(
              errorMessage = AppResources.getString(R.string.no_internet_title),
              errorHint = AppResources.getString(R.string.no_internet_subtitle),
              errorImage = R.drawable.ic_connect_wifi
            )
          )

        } else {
          val statusCode = response.response.code
          val errorBody = response.errorBody

          if (statusCode != 400) {
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          } else {
            // A 400 with the exact auth-code message raises the shared flag, whatever sheetId was
            // sent.
            if (ErrorMapper.buildErrorDetails(statusCode, errorBody).errorMessage == "INVALID AUTH CODE") {
              AuthState.invalidAuthCode.value = true
            }
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          }
        }
      }

    } catch (e: Exception) {
      // Cancellation propagates; other exceptions become the fallback Error.
      if (e is CancellationException) throw e
      ApiResult.Error(
        ErrorDetails(
          errorMessage = AppResources.getString(R.string.something_went_wrong),
          errorHint = AppResources.getString(R.string.google_sheets_failed),
          errorImage = R.drawable.ic_connect_wifi
        )
      )
    }

    return when (result) {
      is ApiResult.Error -> ApiResponse.Error(
        ErrorScreenDataHolder(
          showScreen = true,
          APIErrorMessage = result.error.errorMessage,
          errorDetails = result.error
        )
      )

      is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)

      is ApiResult.Success -> ApiResponse.Success(result.data)
    }
  }

  /**
   * Calls signApiService.sendRedraftForSignature with requestId and sToken and returns a
   * SendForSignatureApiReposne.
   */
  suspend fun fetchRequestStatus(
    requestId: String,
    sToken: String
  ): ApiResponse<SendForSignatureApiReposne> {

    val result: ApiResult<SendForSignatureApiReposne> = try {
      if (!AppResources.isNetworkAvailable()) {
        ApiResult.Error(
          ErrorDetails(
            errorMessage = AppResources.getString(R.string.no_internet_title),
            errorHint = AppResources.getString(R.string.no_internet_subtitle),
            errorImage = R.drawable.ic_connect_wifi
          )
        )

      } else {
        // The endpoint is sendRedraftForSignature; no request body is sent from here.
        val response = signApiService.sendRedraftForSignature(
          requestId,
          sToken
        )

        // Success needs both a successful status and a non-null body.
        if (response.response.isSuccessful) {
          response.data?.let {
            ApiResult.Success(it)
          } ?: ApiResult.Error(
            ErrorDetails(
              errorMessage = AppResources.getString(R.string.no_internet_title),
              errorHint = AppResources.getString(R.string.no_internet_subtitle),
              errorImage = R.drawable.ic_connect_wifi
            )
          )

        } else {
          val statusCode = response.response.code
          val errorBody = response.errorBody

          if (statusCode != 400) {
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          } else {
            // A 400 with the exact auth-code message raises the shared flag.
            if (ErrorMapper.buildErrorDetails(statusCode, errorBody).errorMessage == "INVALID AUTH CODE") {
              AuthState.invalidAuthCode.value = true
            }
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          }
        }
      }

    } catch (e: Exception) {
      // Rethrow before fallback, so a cancelled caller stops instead of receiving an Error.
      if (e is CancellationException) throw e
      ApiResult.Error(
        ErrorDetails(
          errorMessage = AppResources.getString(R.string.something_went_wrong),
          errorHint = AppResources.getString(R.string.google_sheets_failed),
          errorImage = R.drawable.ic_connect_wifi
        )
      )
    }

    return when (result) {
      is ApiResult.Error -> ApiResponse.Error(
        ErrorScreenDataHolder(
          showScreen = true,
          APIErrorMessage = result.error.errorMessage,
          errorDetails = result.error
        )
      )

      is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)

      is ApiResult.Success -> ApiResponse.Success(result.data)
    }
  }

  /**
   * Calls signApiService.sendDeclineChangesForSignature with requestId and sToken and returns a
   * SendForSignatureApiReposne.
   */
  suspend fun fetchRequestHistory(
    requestId: String,
    sToken: String
  ): ApiResponse<SendForSignatureApiReposne> {

    val result: ApiResult<SendForSignatureApiReposne> = try {
      if (!AppResources.isNetworkAvailable()) {
        ApiResult.Error(
          ErrorDetails(
            errorMessage = AppResources.getString(R.string.no_internet_title),
            errorHint = AppResources.getString(R.string.no_internet_subtitle),
            errorImage = R.drawable.ic_connect_wifi
          )
        )

      } else {
        // Only the two identifiers are sent, in requestId, sToken order.
        val response = signApiService.sendDeclineChangesForSignature(
          requestId,
          sToken
        )

        // A null body after a successful status is reported as an Error.
        if (response.response.isSuccessful) {
          response.data?.let {
            ApiResult.Success(it)
          } ?: ApiResult.Error(
            ErrorDetails(
              errorMessage = AppResources.getString(R.string.no_internet_title),
              errorHint = AppResources.getString(R.string.no_internet_subtitle),
              errorImage = R.drawable.ic_connect_wifi
            )
          )

        } else {
          val statusCode = response.response.code
          val errorBody = response.errorBody

          if (statusCode != 400) {
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          } else {
            // A 400 with the exact auth-code message raises the shared flag.
            if (ErrorMapper.buildErrorDetails(statusCode, errorBody).errorMessage == "INVALID AUTH CODE") {
              AuthState.invalidAuthCode.value = true
            }
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          }
        }
      }

    } catch (e: Exception) {
      // Cancellation is rethrown; any other exception is reported through the fallback.
      if (e is CancellationException) throw e
      ApiResult.Error(
        ErrorDetails(
          errorMessage = AppResources.getString(R.string.something_went_wrong),
          errorHint = AppResources.getString(R.string.google_sheets_failed),
          errorImage = R.drawable.ic_connect_wifi
        )
      )
    }

    return when (result) {
      is ApiResult.Error -> ApiResponse.Error(
        ErrorScreenDataHolder(
          showScreen = true,
          APIErrorMessage = result.error.errorMessage,
          errorDetails = result.error
        )
      )

      is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)

      is ApiResult.Success -> ApiResponse.Success(result.data)
    }
  }

  /**
   * Calls signApiService.sendForSignature with requestId and sToken and returns a
   * SendForSignatureApiReposne.
   */
  suspend fun fetchSignerList(
    requestId: String,
    sToken: String
  ): ApiResponse<SendForSignatureApiReposne> {

    val result: ApiResult<SendForSignatureApiReposne> = try {
      if (!AppResources.isNetworkAvailable()) {
        ApiResult.Error(
          ErrorDetails(
            errorMessage = AppResources.getString(R.string.no_internet_title),
            errorHint = AppResources.getString(R.string.no_internet_subtitle),
            errorImage = R.drawable.ic_connect_wifi
          )
        )

      } else {
        // The endpoint is sendForSignature, with the two identifiers and no body.
        val response = signApiService.sendForSignature(
          requestId,
          sToken
        )

        // Success only when the status is successful and the body parsed.
        if (response.response.isSuccessful) {
          response.data?.let {
            ApiResult.Success(it)
          } ?: ApiResult.Error(
            ErrorDetails(
              errorMessage = AppResources.getString(R.string.no_internet_title),
              errorHint = AppResources.getString(R.string.no_internet_subtitle),
              errorImage = R.drawable.ic_connect_wifi
            )
          )

        } else {
          val statusCode = response.response.code
          val errorBody = response.errorBody

          if (statusCode != 400) {
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          } else {
            // A 400 with the exact auth-code message raises the shared flag.
            if (ErrorMapper.buildErrorDetails(statusCode, errorBody).errorMessage == "INVALID AUTH CODE") {
              AuthState.invalidAuthCode.value = true
            }
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          }
        }
      }

    } catch (e: Exception) {
      // Cancellation propagates; other failures become the fallback Error.
      if (e is CancellationException) throw e
      ApiResult.Error(
        ErrorDetails(
          errorMessage = AppResources.getString(R.string.something_went_wrong),
          errorHint = AppResources.getString(R.string.google_sheets_failed),
          errorImage = R.drawable.ic_connect_wifi
        )
      )
    }

    return when (result) {
      is ApiResult.Error -> ApiResponse.Error(
        ErrorScreenDataHolder(
          showScreen = true,
          APIErrorMessage = result.error.errorMessage,
          errorDetails = result.error
        )
      )

      is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)

      is ApiResult.Success -> ApiResponse.Success(result.data)
    }
  }

  /**
   * Calls signApiService.sendRecallChangesForSignature with requestId and sToken and returns a
   * SendForSignatureApiReposne.
   */
  suspend fun fetchDocumentPreview(
    requestId: String,
    sToken: String
  ): ApiResponse<SendForSignatureApiReposne> {

    val result: ApiResult<SendForSignatureApiReposne> = try {
      if (!AppResources.isNetworkAvailable()) {
        ApiResult.Error(
          ErrorDetails(
            errorMessage = AppResources.getString(R.string.no_internet_title),
            errorHint = AppResources.getString(R.string.no_internet_subtitle),
            errorImage = R.drawable.ic_connect_wifi
          )
        )

      } else {
        // Only the two identifiers are forwarded, in that order.
        val response = signApiService.sendRecallChangesForSignature(
          requestId,
          sToken
        )

        // An empty successful body is reported with the offline-style ErrorDetails.
        if (response.response.isSuccessful) {
          response.data?.let {
            ApiResult.Success(it)
          } ?: ApiResult.Error(
            ErrorDetails(
              errorMessage = AppResources.getString(R.string.no_internet_title),
              errorHint = AppResources.getString(R.string.no_internet_subtitle),
              errorImage = R.drawable.ic_connect_wifi
            )
          )

        } else {
          val statusCode = response.response.code
          val errorBody = response.errorBody

          if (statusCode != 400) {
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          } else {
            // A 400 with the exact auth-code message raises the shared flag.
            if (ErrorMapper.buildErrorDetails(statusCode, errorBody).errorMessage == "INVALID AUTH CODE") {
              AuthState.invalidAuthCode.value = true
            }
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          }
        }
      }

    } catch (e: Exception) {
      // Rethrow before fallback, so cancellation is not turned into an Error.
      if (e is CancellationException) throw e
      ApiResult.Error(
        ErrorDetails(
          errorMessage = AppResources.getString(R.string.something_went_wrong),
          errorHint = AppResources.getString(R.string.google_sheets_failed),
          errorImage = R.drawable.ic_connect_wifi
        )
      )
    }

    return when (result) {
      is ApiResult.Error -> ApiResponse.Error(
        ErrorScreenDataHolder(
          showScreen = true,
          APIErrorMessage = result.error.errorMessage,
          errorDetails = result.error
        )
      )

      is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)

      is ApiResult.Success -> ApiResponse.Success(result.data)
    }
  }
  /**
   * Sends payload to signApiService.addSigners for requestId with sToken and returns a
   * SignersAddedResponse. It shares the SaveSignersPayload type with saveSigners but uses a
   * different endpoint and result type.
   */
  suspend fun updateSigners(
    requestId: String,
    sToken: String,
    payload: SaveSignersPayload
  ): ApiResponse<SignersAddedResponse> {

    val result: ApiResult<SignersAddedResponse> = try {
      if (!AppResources.isNetworkAvailable()) {
        ApiResult.Error(
          ErrorDetails(
            errorMessage = AppResources.getString(R.string.no_internet_title),
            errorHint = AppResources.getString(R.string.no_internet_subtitle),
            errorImage = R.drawable.ic_connect_wifi
          )
        )

      } else {
        // payload goes through the named parameter, and the identifiers stay positional, as in
        // saveSigners.
        val response = signApiService.addSigners(
          requestId,
          sToken,
          payload = payload
        )

        // Success only when the status is successful and a SignersAddedResponse was parsed.
        if (response.response.isSuccessful) {
          response.data?.let {
            ApiResult.Success(it)
          } ?: ApiResult.Error(
            ErrorDetails(
              errorMessage = AppResources.getString(R.string.no_internet_title),
              errorHint = AppResources.getString(R.string.no_internet_subtitle),
              errorImage = R.drawable.ic_connect_wifi
            )
          )

        } else {
          val statusCode = response.response.code
          val errorBody = response.errorBody

          if (statusCode != 400) {
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          } else {
            // A 400 with the exact auth-code message raises the shared flag; the caller still
            // receives the mapped Error.
            if (ErrorMapper.buildErrorDetails(statusCode, errorBody).errorMessage == "INVALID AUTH CODE") {
              AuthState.invalidAuthCode.value = true
            }
            ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorBody))
          }
        }
      }

    } catch (e: Exception) {
      // Cancellation is rethrown; other exceptions become the fallback Error.
      if (e is CancellationException) throw e
      ApiResult.Error(
        ErrorDetails(
          errorMessage = AppResources.getString(R.string.something_went_wrong),
          errorHint = AppResources.getString(R.string.google_sheets_failed),
          errorImage = R.drawable.ic_connect_wifi
        )
      )
    }

    // Same final mapping as every method here: Success is passed through, and Error is wrapped for
    // the error screen with showScreen true.
    return when (result) {
      is ApiResult.Error -> ApiResponse.Error(
        ErrorScreenDataHolder(
          showScreen = true,
          APIErrorMessage = result.error.errorMessage,
          errorDetails = result.error
        )
      )

      is ApiResult.NetworkError -> ApiResponse.NetworkError(result.networkConnected)

      is ApiResult.Success -> ApiResponse.Success(result.data)
    }
  }
}
