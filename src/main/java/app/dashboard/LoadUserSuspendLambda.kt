/*
 * Fetches the user list from the user repository and spreads the current user's fields across the
 * view model's live values and a global holder. An error shows the error screen with the server's
 * message, hint and image and clears userList; a network error only ends loading. On success the
 * role of the first currentuser entry is stored and picks the follow-up work: account-owner and
 * admin check the network, load active users and launch org info loading; contract-owner starts
 * nothing further; any other role launches org info loading only.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.CreatedPeriodModel
import com.zoho.common.model.UserListModel
import com.zoho.common.model.errorscreen.ErrorDetails
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.resources.AppResources
import app.ui3.AppContextHolder

/**
 * Loads the user list, publishes the current user's details and starts the
 * follow-up loading that depends on the user's role.
 */
class LoadUserSuspendLambda(
  private val viewModel: DashboardViewModel
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val obj = viewModel.userRepository.uploadNonFatalStats()
    val response = obj as ApiResponse<*>
    if (response is ApiResponse.Error) {
      val details = ErrorDetails(
        errorMessage = response.error.errorDetails?.errorMessage,
        errorHint = response.error.errorDetails?.errorHint,
        errorImage = response.error.errorDetails?.errorImage
      )
      viewModel.errorScreen.setValue(ErrorScreenDataHolder(true, errorDetails = details))
      viewModel.loadingStatus.setValue("Loaded")
      viewModel.userList.setValue(null)
    } else if (response is ApiResponse.NetworkError) {
      viewModel.loadingStatus.setValue("Loaded")
    } else if (response is ApiResponse.Success) {
      // Null data sets a message and ends loading.
      if (response.data == null) {
        viewModel.message.setValue(AppResources.getString(2131952921))
        viewModel.loadingStatus.setValue("Loaded")
        return
      }

      // The cast throws if the success data is not a UserListModel; after this line the global
      // holder and userList refer to the same object.
      AppContextHolder.currentUserModelGlobal = response.data as UserListModel
      viewModel.userList.setValue(response.data)
      // Every currentuser[0] access assumes a non-empty list; an empty list throws before
      // loadingStatus is set to "Loaded".
      viewModel.lastSyncTime.setValue((viewModel.userList.getValue()!! as UserListModel).currentuser[0].zuid)
      viewModel.userName.setValue((viewModel.userList.getValue()!! as UserListModel).currentUserName)
      viewModel.userEmail.setValue((viewModel.userList.getValue()!! as UserListModel).currentUserEmail)
      viewModel.activityTitle.setValue((response.data as UserListModel).currentuser[0].roleApiName)

      viewModel.appDataStore.setRole((response.data as UserListModel).currentuser[0].roleApiName)

      when ((response.data as UserListModel).currentuser[0].roleApiName) {
        "account-owner", "admin" -> {
          viewModel.checkNetwork()
          viewModel.loadActiveUsers()
          // Launched in viewModelScope, so org info loading runs on its own and this lambda goes
          // on to set loadingStatus to "Loaded" without waiting for it.
          viewModel.viewModelScope.launch { OrgInfoLoadTask(viewModel).load() }
          CreatedPeriodModel()
        }
        "contract-owner" -> {
          CreatedPeriodModel()
        }
        else -> {
          viewModel.viewModelScope.launch { OrgInfoLoadTask(viewModel).load() }
        }
      }
      viewModel.loadingStatus.setValue("Loaded")
    }
  }
}
