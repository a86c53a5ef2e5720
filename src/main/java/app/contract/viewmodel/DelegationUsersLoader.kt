package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.contractactivity.model.delegationuserlist.DelegationUserListResponse
import app.resources.AppResources

/**
 * Loads the list of delegation users for a contract.
 *
 *  - Success: writes `response.users` into `usersLive`.
 *  - `ApiResponse.Error`: no-op.
 *  - `ApiResponse.NetworkError`: writes string 2131952878 into `toastText`.
 */
internal class DelegationUsersLoader(
    private val viewModel: ContractViewModel2
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Run as a launch block (the delegation sheet, DelegateSelectionBottomSheet). */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        val requestId = viewModel.contractId
        when (val response = viewModel.apiRepo.requestData(requestId)) {
            is ApiResponse.Success -> {
                viewModel.usersLive.setValue(response.data.users)
            }

            is ApiResponse.Error -> {
                // Errors are ignored.
            }

            is ApiResponse.NetworkError -> {
                viewModel.toastText.setValue(AppResources.getString(2131952878))
            }
        }
    }
}
