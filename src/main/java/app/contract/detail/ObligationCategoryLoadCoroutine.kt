/*
 * Fetches obligation categories for ActivitiesViewModel2 and turns each outcome (offline, an empty
 * body, an HTTP error or a thrown exception) into an ApiResult inside a try. Only a success
 * reaches categoryListLiveData, after parseSpinnerList. Every path ends with loadingStatus set to
 * "Loaded", and errors are not sent to errorScreen. For a 400 response whose mapped message equals
 * a specific text, it also emits on AuthState.invalidAuthCode.
 */
package app.contract.detail

import androidx.lifecycle.viewModelScope
import app.api.ErrorMapper
import auth.session2.AuthState
import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResult
import com.zoho.common.model.errorscreen.ErrorDetails
import kotlinx.coroutines.launch

// ── Data loading ──────────────────────────────────────────────────────────────

fun ActivitiesViewModel2.loadObligationCategories() {
    viewModelScope.launch {
        val result = try {
            // Checked before the request, so no call is made while offline.
            if (!AppResources.isNetworkAvailable()) {
                    ApiResult.Error(ErrorDetails(
                        errorMessage = AppResources.getString(R.string.network_issue_msg),
                        errorHint   = AppResources.getString(R.string.error_no_internet_hint),
                        errorImage  = R.drawable.ic_no_internet_error
                    ))
            } else {
                activitiesDetailsApi.getObligationCategories().let { apiResult ->
                    if (apiResult.isSuccessful) {
                        // A successful response with a null body is reported with the same
                        // network-issue details as the offline case.
                        val body = apiResult.body()
                        if (body != null) ApiResult.Success(body)
                        else ApiResult.Error(ErrorDetails(
                            errorMessage = AppResources.getString(R.string.network_issue_msg),
                            errorHint   = AppResources.getString(R.string.error_no_internet_hint),
                            errorImage  = R.drawable.ic_no_internet_error
                        ))
                    } else {
                        val httpCode = apiResult.code()
                        // Only 400 responses have their mapped message inspected. Every other
                        // code, such as 401 or 500, is mapped and returned directly.
                        if (httpCode != 400) {
                            ApiResult.Error(ErrorMapper.buildErrorDetails(
                                httpStatusCode = httpCode,
                                errorBody = apiResult.errorBody()
                            ))
                        } else {
                            val errDetails = ErrorMapper.buildErrorDetails(
                                httpStatusCode = httpCode,
                                errorBody = apiResult.errorBody()
                            )
                            // The comparison is an exact string match on the mapped message, so
                            // different casing or wording does not emit.
                            if (errDetails.errorMessage == "INVALID AUTH CODE") {
                                AuthState.invalidAuthCode.emit(true)
                            }
                            ApiResult.Error(errDetails)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception raised in the try, including one from ErrorMapper, becomes a generic
            // error with a retry hint.
            ApiResult.Error(ErrorDetails(
                errorMessage = AppResources.getString(R.string.error_unexpected),
                errorHint   = AppResources.getString(R.string.error_retry_hint),
                errorImage  = R.drawable.ic_no_internet_error
            ))
        }
        when (result) {
            is ApiResult.Success -> {
                result.data.parseSpinnerList()
                categoryListLiveData.value = result.data
                loadingStatus.value = "Loaded"
            }
            is ApiResult.Error, is ApiResult.NetworkError -> {
                loadingStatus.value = "Loaded"
            }
        }
    }
}
