package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import app.contract.ui.TextUpdateLambda
import app.resources.AppResources
import app.ui3.AppContextHolder

/**
 * Loads the current user and passes its role name on to the app data
 * module and to `onRoleLoaded`.
 */
internal class CurrentUserLoader(
	private val viewModel: ContractListViewModel,
	private val onRoleLoaded: TextUpdateLambda
) {

	suspend fun load() {
		when (val userResponse = viewModel.currentUserRepo.fetchCurrentUser()) {
			is ApiResponse.Error -> {
				viewModel.loadingStatus.k("Loaded")
			}

			is ApiResponse.NetworkError -> {
				viewModel.loadingStatus.k("Loaded")
			}

            is ApiResponse.Success -> {
				try {
					viewModel.loadingStatus.k("Loaded")
					val userListModel = userResponse.data
					if (userListModel == null) {
						viewModel.errorMessage.k(AppResources.getString(2131952921))
					} else {
						// Keep the global holder in sync with the loaded users.
						app.ui3.AppContextHolder.currentUserModelGlobal = userListModel

						val currentCurrentUser = userListModel.currentuser[0]
						viewModel.appDataModule.setRoleApiName(currentCurrentUser.roleApiName)

						onRoleLoaded.invoke(currentCurrentUser.roleApiName)
					}
				} catch (e: Exception) {
					// Failures while applying the user are ignored.
				}
			}
		}
	}
}
