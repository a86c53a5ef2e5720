/*
 * Loads the active users through the SignersViewModel's signApiRepo and turns each one into an
 * AddOrEditSignersList entry built from its zuid, display name, email and id. That list becomes
 * the pending interparty signers before refreshCandidateSigners runs, so the refresh sees the new
 * entries. Every response branch clears both loading flags.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.ActiveUserList
import com.zoho.contract.viewmodel.AddOrEditSignersList

class ActiveUsersFetcher(
    private val viewModel: SignersViewModel,
) {
    suspend fun fetch() {
        viewModel.apply {
                    when (val response = signApiRepo.loadCurrentUser()) {

                        is ApiResponse.Success -> {
                            val usersList = (response.data as ActiveUserList).activeusers
                            // A null user list becomes an empty list, so the pending signers are
                            // cleared and not left as before.
                            val activeusers = usersList?.map { user ->
                                AddOrEditSignersList(user.zuid, user.displayName, user.emailId, user.id)
                            } ?: emptyList()
                            _pendingInterpartySigners.value = activeusers
                            refreshCandidateSigners()
                            _isLoadingCounterparties.value = false
                            _isAddingCounterparty.value = false
                        }

                        is ApiResponse.Error -> {
                            _isAddingCounterparty.value = false
                            _isLoadingCounterparties.value = false
                        }

                        is ApiResponse.NetworkError -> {
                            _isLoadingCounterparties.value = false
                            _isAddingCounterparty.value = false
                        }
                    }
                }
    }
}
