/*
 * Wraps four ContractApi calls so each one hands back an ApiResponse instead of a raw HTTP
 * response or a thrown exception: contract details for an auth code, page 1 of fetchNotifications,
 * markAsRead for a token, and fetchLinkedContract. Each method builds an ApiResult inside a try
 * expression and then converts it. Being offline, a 2xx reply with no body, a non-2xx reply and an
 * unexpected exception all end as ApiResponse.Error holding an ErrorScreenDataHolder with
 * showScreen set. A 400 whose mapped message is exactly INVALID AUTH CODE also sets the shared
 * AuthState.invalidAuthCode flag to true, and nothing here ever sets it back to false.
 */
package app.continuations

import auth.session2.AuthState
import app.api.ErrorMapper
import app.contracts.api.ContractApi
import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.errorhandler.ApiResult
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import kotlin.coroutines.cancellation.CancellationException

/**
 * Each public method runs the same sequence: connectivity check, one ContractApi call, then
 * conversion of the intermediate ApiResult into the ApiResponse the caller gets. Exceptions raised
 * inside each try block, other than a cancellation, come back as ApiResponse.Error rather than
 * being thrown.
 */
class AuthRepository(private val apiService: ContractApi,private val apiRepo: PageRepository) {




    /**
     * Passes authCode to fetchContractDetails unchanged and returns the response body as Success
     * data typed only as Any, so callers cast it to the type they expect.
     */
    suspend fun authenticate(authCode: String): ApiResponse<Any> {
        // The try is used as an expression, so whichever branch runs yields the ApiResult stored
        // in result and no path leaves it unset.
        val result: ApiResult<Any> = try {
           // Checked before any request, so no call is made while offline; that error uses the
           // api_error texts and the no-network image.
           if(!AppResources.isNetworkAvailable()){
               ApiResult.Error(
                   ErrorDetails(
                       errorMessage = AppResources.getString(
                           R.string.api_error_title
                       ),
                       errorHint = AppResources.getString(
                           R.string.api_error_message
                       ),
                       errorImage = R.drawable.error_no_network
                   )

               )
           }else {
               val rawResult = apiService.fetchContractDetails(authCode)
               // the underlying HTTP call succeeded
               if (rawResult.isSuccessful) {

                   // body() can be null even for a 2xx status; that case becomes an error with the
                   // same texts and image as the offline branch, so callers cannot tell the two
                   // apart from the details alone.
                   val body = rawResult.body()
                   if (body != null) {
                       ApiResult.Success(body as Any)
                   } else {
                       ApiResult.Error(
                           ErrorDetails(
                               errorMessage = AppResources.getString(
                                   R.string.api_error_title
                               ),
                               errorHint = AppResources.getString(
                                   R.string.api_error_message
                               ), errorImage = R.drawable.error_no_network
                           )

                       )
                   }
               } else {
                   // For a non-2xx reply, the status code and the raw error body are the only
                   // inputs ErrorMapper gets to build the ErrorDetails returned below.
                   val statusCode = rawResult.code()
                   val errorDetails = rawResult.errorBody()

                   // The mapper is run here only to read its message. A 400 with mapped message
                   // INVALID AUTH CODE sets the flag, while a 401 with that message, or a 400 with
                   // any other message, leaves the flag as it was.
                   if (statusCode == 400 && ErrorMapper.buildErrorDetails(
                           statusCode,
                           errorDetails
                       ).errorMessage == "INVALID AUTH CODE"
                   ) {
                       AuthState.invalidAuthCode.value = true // Set only if error message matches
                   }

                   // The mapped details are returned as they are, also in the 400 case that set
                   // the flag, so the caller still gets an error screen.
                   ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorDetails))
               }
           }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation keeps propagating; without this the generic catch
            // below would turn a cancelled call into an error screen.
            throw e
        } catch (e: Exception) {
            // Any other exception from the connectivity check, the call or the mapping ends here with
            // the generic texts. The exception itself is not passed on.
            ApiResult.Error(
                ErrorDetails(
                    errorMessage = AppResources.getString(
                        R.string.common_error_message
                    ),
                    errorHint = AppResources.getString(
                        R.string.some_thing_went_wrong
                    ),
                    errorImage = R.drawable.error_no_network
                )

            )
        }


        // Success data passes through unchanged, and every Error is wrapped in display data for
        // the error screen.
        return  when (result) {
            is ApiResult.Success -> ApiResponse.Success(result.data as Any)

            is ApiResult.Error -> {
               // showScreen is always true here; the message is copied into APIErrorMessage, and
               // the full details, hint and image included, travel in errorDetails.
               ApiResponse.Error(
                    ErrorScreenDataHolder(
                        showScreen = true,
                        APIErrorMessage = result.error.errorMessage,
                        errorDetails = result.error
                    )
                )
            }

            is ApiResult.NetworkError -> {
               // Needed for the when expression to cover every ApiResult case; networkConnected is
               // carried over unchanged.
               ApiResponse.NetworkError(result.networkConnected)
            }

        }



    }

    /**
     * Takes no input. It requests page 1 from fetchNotifications with false as the first argument
     * and follows the same steps as authenticate, including the INVALID AUTH CODE check.
     */
    suspend fun fetchUserInfo(): ApiResponse<Any> {
        val result: ApiResult<Any> = try {
            // Same offline short-circuit as authenticate: no request is sent and the api_error
            // texts are returned.
            if(!AppResources.isNetworkAvailable()){
                ApiResult.Error(
                    ErrorDetails(
                        errorMessage = AppResources.getString(
                            R.string.api_error_title
                        ),
                        errorHint = AppResources.getString(
                            R.string.api_error_message
                        ), errorImage = R.drawable.error_no_network
                    )

                )
            }else {
                val rawResult = apiService.fetchNotifications(false, 1)
                // the underlying HTTP call succeeded
                if (rawResult.isSuccessful) {

                    val body = rawResult.body()
                    if (body != null) {
                        ApiResult.Success(body as Any)
                    } else {
                        ApiResult.Error(
                            ErrorDetails(
                                errorMessage = AppResources.getString(
                                    R.string.api_error_title
                                ),
                                errorHint = AppResources.getString(
                                    R.string.api_error_message
                                ), errorImage = R.drawable.error_no_network
                            )

                        )
                    }
                } else {
                    val statusCode = rawResult.code()
                    val errorDetails = rawResult.errorBody()

                    // Only a 400 whose mapped message equals that exact text sets the shared flag;
                    // any other failure leaves the flag untouched.
                    if (statusCode == 400 && ErrorMapper.buildErrorDetails(
                            statusCode,
                            errorDetails
                        ).errorMessage == "INVALID AUTH CODE"
                    ) {
                        AuthState.invalidAuthCode.value = true // Set only if error message matches
                    }

                    ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorDetails))
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown here as well, before the generic catch can absorb it.
            throw e
        } catch (e: Exception) {
            // Unlike the offline and empty-body branches, this one uses the common_error_message
            // and some_thing_went_wrong texts, although the image is the same no-network one.
            ApiResult.Error(
                ErrorDetails(
                    errorMessage = AppResources.getString(
                        R.string.common_error_message
                    ),
                    errorHint = AppResources.getString(
                        R.string.some_thing_went_wrong
                    ),
                    errorImage = R.drawable.error_no_network
                )

            )
        }


        // The conversion is the same as in authenticate, so callers handle all these methods
        // alike.
        return  when (result) {
            is ApiResult.Success -> ApiResponse.Success(result.data as Any)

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

        }

    }

    /**
     * Sends token to markAsRead and returns whatever body comes back as Success data; the error
     * handling matches authenticate.
     */
    suspend fun fetchByToken(token: String): ApiResponse<Any> {
        val result: ApiResult<Any> = try {
            if(!AppResources.isNetworkAvailable()){
                ApiResult.Error(
                    ErrorDetails(
                        errorMessage = AppResources.getString(
                            R.string.api_error_title
                        ),
                        errorHint = AppResources.getString(
                            R.string.api_error_message
                        ), errorImage = R.drawable.error_no_network
                    )

                )
            }else {
                val rawResult = apiService.markAsRead(token)
                // the underlying HTTP call succeeded
                if (rawResult.isSuccessful) {

                    val body = rawResult.body()
                    // A 2xx reply is Success here only if it carries a parsed body; an empty one
                    // is reported as an error.
                    if (body != null) {
                        ApiResult.Success(body as Any)
                    } else {
                        ApiResult.Error(
                            ErrorDetails(
                                errorMessage = AppResources.getString(
                                    R.string.api_error_title
                                ),
                                errorHint = AppResources.getString(
                                    R.string.api_error_message
                                ), errorImage = R.drawable.error_no_network
                            )

                        )
                    }
                } else {
                    val statusCode = rawResult.code()
                    val errorDetails = rawResult.errorBody()

                    if (statusCode == 400 && ErrorMapper.buildErrorDetails(
                            statusCode,
                            errorDetails
                        ).errorMessage == "INVALID AUTH CODE"
                    ) {
                        AuthState.invalidAuthCode.value = true // Set only if error message matches
                    }

                    ApiResult.Error(ErrorMapper.buildErrorDetails(statusCode, errorDetails))
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so a cancelled coroutine stops instead of showing an error screen.
            throw e
        } catch (e: Exception) {
            ApiResult.Error(
                ErrorDetails(
                    errorMessage = AppResources.getString(
                        R.string.common_error_message
                    ),
                    errorHint = AppResources.getString(
                        R.string.some_thing_went_wrong
                    ),
                    errorImage = R.drawable.error_no_network
                )

            )
        }


        return  when (result) {
            is ApiResult.Success -> ApiResponse.Success(result.data as Any)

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

        }

    }

    /**
     * Same flow as authenticate, for the contract a notification's link names (its contractApiName),
     * through fetchLinkedContract with amendmentId passed unchanged.
     */
    suspend fun getGetHBDetails(link: String, amendmentId: String): ApiResponse<Any> {
        val result: ApiResult<Any> = try {
            if (!AppResources.isNetworkAvailable()) {
                ApiResult.Error(
                    ErrorDetails(
                        errorMessage = AppResources.getString(R.string.api_error_title),
                        errorHint = AppResources.getString(R.string.api_error_message),
                        errorImage = R.drawable.error_no_network
                    )
                )
            } else {
                // link and amendmentId go to fetchLinkedContract exactly as given; nothing here
                // checks them for blank values.
                val rawResult = apiService.fetchLinkedContract(link, amendmentId)
                val body = rawResult.body()
                // The body is read before the status test, so success needs both a 2xx status and
                // a non-null body; a 2xx reply with a null body falls to the next branch.
                if (rawResult.isSuccessful && body != null) {
                    ApiResult.Success(body as Any)
                } else if (rawResult.isSuccessful) {
                    ApiResult.Error(
                        ErrorDetails(
                            errorMessage = AppResources.getString(R.string.api_error_title),
                            errorHint = AppResources.getString(R.string.api_error_message),
                            errorImage = R.drawable.error_no_network
                        )
                    )
                } else {
                    // Mapped once and reused for both the flag check and the result, so the flag
                    // and the returned error agree on the message.
                    val errorDetails = ErrorMapper.buildErrorDetails(rawResult.code(), rawResult.errorBody())
                    if (rawResult.code() == 400 && errorDetails.errorMessage == "INVALID AUTH CODE") {
                        AuthState.invalidAuthCode.value = true
                    }
                    ApiResult.Error(errorDetails)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is still rethrown ahead of the generic catch, the same as in the other
            // methods.
            throw e
        } catch (e: Exception) {
            ApiResult.Error(
                ErrorDetails(
                    errorMessage = AppResources.getString(R.string.common_error_message),
                    errorHint = AppResources.getString(R.string.some_thing_went_wrong),
                    errorImage = R.drawable.error_no_network
                )
            )
        }

        // Written with single-expression branches, but it produces the same responses as the other
        // three methods.
        return when (result) {
            is ApiResult.Success -> ApiResponse.Success(result.data as Any)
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

}
