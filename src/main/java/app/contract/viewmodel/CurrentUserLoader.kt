package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import app.resources.AppResources
import app.ui3.AppContextHolder
import com.zoho.common.model.UserListModel

/**
 * Loads the current user and passes its role name on to the app data
 * module and to `onRoleLoaded`.
 */
internal class CurrentUserLoader(
	private val viewModel: ContractListViewModel,
	private val onRoleLoaded: (String) -> Unit
) {

	suspend fun load() {
		when (val userResponse = viewModel.currentUserApiRepo.uploadNonFatalStats()) {
			is ApiResponse.Error -> {
				viewModel.loadingStatus.setValue("Loaded")
			}

			is ApiResponse.NetworkError -> {
				viewModel.loadingStatus.setValue("Loaded")
			}

            is ApiResponse.Success -> {
				try {
					viewModel.loadingStatus.setValue("Loaded")
					val userListModel = userResponse.data as UserListModel?
					if (userListModel == null) {
						viewModel.errorMessage.setValue(AppResources.getString(2131952921))
					} else {
						// Keep the global holder in sync with the loaded users.
						app.ui3.AppContextHolder.currentUserModelGlobal = userListModel

						val currentCurrentUser = userListModel.currentuser[0]
						viewModel.appDataModule.setRole(currentCurrentUser.roleApiName)

						onRoleLoaded.invoke(currentCurrentUser.roleApiName)
					}
				} catch (e: Exception) {
					// Failures while applying the user are reported as an error.
					viewModel.errorMessage.setValue(AppResources.getString(2131952921))
				}
			}
		}
	}
}
