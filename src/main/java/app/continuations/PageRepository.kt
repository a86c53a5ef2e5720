/*
 * Fetches one page of notifications through ContractApi and returns it as an ApiResponse. It
 * follows the same offline check, empty-body handling, INVALID AUTH CODE flag and error conversion
 * as AuthRepository. The page number goes into the request unchanged with false as the other
 * argument, and every failure other than cancellation comes back as ApiResponse.Error instead of
 * an exception.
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
 * Holds only the ContractApi and keeps no paging state, so callers decide which page to ask for
 * next.
 */
class PageRepository(private val apiService: ContractApi) {

    /**
     * page is not range-checked here; a value such as 0 or -1 is sent as is, and the server's
     * reply comes back through the usual success or error paths.
     */
    suspend fun fetchPage(page: Int): ApiResponse<Any> {
        val result: ApiResult<Any> = try {
            // When offline, no request is made and the api_error texts with the no-network image
            // are returned.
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
                val rawResult = apiService.fetchNotifications(false, page)
                // the underlying HTTP call succeeded
                if (rawResult.isSuccessful) {

                    // A 2xx reply with no body counts as an error, so an empty page reply never
                    // yields Success.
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

                    // The shared AuthState flag is raised only for a 400 whose mapped message is
                    // exactly INVALID AUTH CODE; this method never clears it.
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
            // Rethrown so that cancelling the calling coroutine is not reported as a failed page
            // load.
            throw e
        } catch (e: Exception) {
            // Any other exception inside the try ends here with generic texts rather than propagating.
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


        // Wraps errors for the error screen with showScreen true and hands Success data through as
        // Any.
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

}
