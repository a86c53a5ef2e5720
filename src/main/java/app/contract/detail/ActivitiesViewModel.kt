/*
 * Holds the active-user and obligation-category data for the contract activities screen as
 * LiveData. Active users load once, from a main-thread post made during construction:
 * loadActiveUsers calls fetchActiveUsers, which turns the network check, the HTTP response or a
 * thrown exception into an ApiResult, then copies each user into a UserModel. Obligation
 * categories load only on request, through LoadObligationCategoriesCoroutine, which reads this
 * class's activitiesDetailsApi and writes obligationCategories and loadingStatus.
 * activitiesDetailsApi must be assigned before either load reads it.
 */
package app.contract.detail

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ErrorMapper
import auth.session2.AuthState
import app.image.ImageIdCallback
import app.network.ActivitiesDetailApi
import app.resources.AppResources
import app.rx.CompositeDisposable
import app.session.UserSessionStore
import com.zoho.common.errorhandler.ApiResult
import com.zoho.common.model.ActiveUserList
import com.zoho.common.model.ObligationCategoryList
import com.zoho.common.model.UserModel
import com.zoho.common.model.activeuser.ActiveUserModelResponse
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contract.contractactivity.viewmodel.ActivitiesTwoFilter
import errorhandling.ErrorViewModel
import kotlinx.coroutines.launch

class ActivitiesViewModel(
  val imgLoader: ImageIdCallback,
  val appDataModule: UserSessionStore
) : ErrorViewModel() {
  /**
   * Assigned from outside and read by both fetchActiveUsers and LoadObligationCategoriesCoroutine.
   * Reading it while unset throws, and each fetch catches that as an unexpected-error result.
   */
  lateinit var activitiesDetailsApi: ActivitiesDetailApi

  /**
   * Cleared in onCleared. Coroutines in viewModelScope are cancelled by the ViewModel itself.
   */
  private val disposables = CompositeDisposable()

  val activeUsers = MutableLiveData<ActiveUserList>()
  /**
   * Nullable, and stays null until a category load succeeds.
   */
  val obligationCategories = MutableLiveData<ObligationCategoryList?>()

  init {
    ActivitiesTwoFilter()
    // Loading is posted to run after construction. If activitiesDetailsApi is still unset when read,
    // fetchActiveUsers catches the exception and returns the unexpected-error result.
    Handler(Looper.getMainLooper()).post { loadActiveUsers() }
  }

  override fun onCleared() {
    disposables.clear()
    super.onCleared()
  }

  fun loadActiveUsers() {
    // viewModelScope runs on the main dispatcher, so the direct .value assignments below are
    // allowed. Every branch ends by setting loadingStatus to "Loaded".
    viewModelScope.launch {
      when (val res = fetchActiveUsers()) {
        is ApiResult.Success<*> -> {
          // The cast holds because fetchActiveUsers wraps only the getActiveUsers body in Success.
          val root = res.data as ActiveUserModelResponse
          // Presized to the response count. Each UserModel gets a fixed empty roleApiName and
          // isEmailVerified false, not values from the response.
          val users = ArrayList<UserModel>(root.activeusers.size)
          for (u in root.activeusers) {
            val email = u.emailId
            users.add(
              UserModel(
                displayName = u.displayName,
                emailId = email,
                roleApiName = "",
                id = u.id,
                isEmailVerified = false,
                zuid = u.zuid
              )
            )
          }
          activeUsers.value = ActiveUserList(users.toMutableList())
          loadingStatus.value = "Loaded"
        }
        is ApiResult.Error -> {
          val err = res.error
          message.value = err.errorMessage
          errorScreen.value = ErrorScreenDataHolder(false, err.errorMessage)
          loadingStatus.value = "Loaded"
        }
        is ApiResult.NetworkError -> {
          loadingStatus.value = "Loaded"
        }
      }
    }
  }

  private suspend fun fetchActiveUsers(): ApiResult<*> = try {
    // Offline gives an Error with the no-network image, so the Error branch shows the error screen
    // with that message.
    if (!AppResources.isNetworkAvailable()) {
      val details = ErrorDetails(errorMessage = AppResources.getString(R.string.network_error_msg), errorImage = R.drawable.ic_no_network, errorHint = AppResources.getString(R.string.network_bad_connection_msg))
      ApiResult.Error(details)
    } else {
      val res = activitiesDetailsApi.getActiveUsers()
      when {
        res.isSuccessful -> {
          val data = res.body()
          // A successful response with no body is reported with the same message as being offline.
          if (data == null) {
            val details = ErrorDetails(errorMessage = AppResources.getString(R.string.network_error_msg), errorImage = R.drawable.ic_no_network, errorHint = AppResources.getString(R.string.network_bad_connection_msg))
            ApiResult.Error(details)
          } else {
            ApiResult.Success(data)
          }
        }
        // A 400 whose mapped message is exactly "INVALID AUTH CODE" also sets
        // AuthState.invalidAuthCode. The same mapped error is returned either way.
        res.code() == 400 -> {
          val err = ErrorMapper.buildErrorDetails(res.code(), res.errorBody())
          if (err.errorMessage == "INVALID AUTH CODE") {
            AuthState.invalidAuthCode.value = true
            ApiResult.Error(err)
          } else {
            ApiResult.Error(err)
          }
        }
        else -> {
          // Any other failing code, such as 500, is mapped by ErrorMapper without the auth check.
          ApiResult.Error(ErrorMapper.buildErrorDetails(res.code(), res.errorBody()))
        }
      }
    }
  } catch (e: Exception) {
    ApiResult.Error(ErrorDetails(errorMessage = AppResources.getString(R.string.unexpected_error_msg), errorImage = R.drawable.ic_no_network, errorHint = AppResources.getString(R.string.service_unavailable)))
  }


  /**
   * Loads obligation categories from the API into [obligationCategories].
   */
  fun loadObligationCategories() {
    // Offline returns before loadingStatus is set to "Loading", so no loading state is started.
    if (!AppResources.isNetworkAvailable()) {
      Handler(Looper.getMainLooper()).post(ErrorToastRunnable(this))
      return
    }
    loadingStatus.value = "Loading"
    viewModelScope.launch { LoadObligationCategoriesCoroutine(this@ActivitiesViewModel).execute() }
  }
}
