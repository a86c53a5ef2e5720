/*
 * Loads obligation categories for ActivitiesViewModel. fetchCategories turns the connectivity
 * check, the HTTP response or an exception into an ApiResult. execute publishes a successful list
 * to obligationCategories. Every branch sets loadingStatus to "Loaded", which closes the "Loading"
 * state set by loadObligationCategories before launch.
 */
package app.contract.detail

import app.api.ErrorMapper
import auth.session2.AuthState
import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResult
import com.zoho.common.model.ObligationCategoryList
import com.zoho.common.model.errorscreen.ErrorDetails

class LoadObligationCategoriesCoroutine(
  private val viewModel: ActivitiesViewModel
) {
  suspend fun execute() {
    // Failures are dropped here: only loadingStatus changes. loadActiveUsers also sets message and
    // errorScreen.
    when (val res = fetchCategories()) {
      is ApiResult.Success<*> -> {
        val categoryList = res.data as ObligationCategoryList
        // parseSpinnerList runs before the list is published, so observers receive the list after
        // that call.
        categoryList.parseSpinnerList()
        viewModel.obligationCategories.value = categoryList
        viewModel.loadingStatus.value = "Loaded"
      }
      is ApiResult.Error -> {
        viewModel.loadingStatus.value = "Loaded"
      }
      is ApiResult.NetworkError -> {
        viewModel.loadingStatus.value = "Loaded"
      }
    }
  }

  private suspend fun fetchCategories(): ApiResult<*> = try {
    // Connectivity is checked again because it may have changed since the caller's check.
    if (!AppResources.isNetworkAvailable()) {
      val details = ErrorDetails(errorMessage = AppResources.getString(R.string.network_error_msg), errorImage = R.drawable.ic_no_network, errorHint = AppResources.getString(R.string.network_bad_connection_msg))
      ApiResult.Error(details)
    } else {
      // Reads the view model's lateinit API. If it is unset, the exception is caught below.
      val res = viewModel.activitiesDetailsApi.getObligationCategories()
      when {
        res.isSuccessful -> {
          val data = res.body()
          // A successful response with an empty body becomes the network-error result.
          if (data == null) {
            val details = ErrorDetails(errorMessage = AppResources.getString(R.string.network_error_msg), errorImage = R.drawable.ic_no_network, errorHint = AppResources.getString(R.string.network_bad_connection_msg))
            ApiResult.Error(details)
          } else {
            ApiResult.Success(data)
          }
        }
        res.code() == 400 -> {
          val err = ErrorMapper.buildErrorDetails(res.code(), res.errorBody())
          // Only an exact "INVALID AUTH CODE" message on a 400 sets AuthState.invalidAuthCode.
          if (err.errorMessage == "INVALID AUTH CODE") {
            AuthState.invalidAuthCode.value = true
            ApiResult.Error(err)
          } else {
            ApiResult.Error(err)
          }
        }
        else -> {
          // Any other failing code, for example 500, is mapped without the auth-code check.
          ApiResult.Error(ErrorMapper.buildErrorDetails(res.code(), res.errorBody()))
        }
      }
    }
  } catch (e: Exception) {
    // Catches every Exception from the call, including an unset activitiesDetailsApi, and returns
    // the unexpected-error details.
    ApiResult.Error(ErrorDetails(errorMessage = AppResources.getString(R.string.unexpected_error_msg), errorImage = R.drawable.ic_no_network, errorHint = AppResources.getString(R.string.service_unavailable)))
  }
}
