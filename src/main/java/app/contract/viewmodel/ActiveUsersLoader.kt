/*
 * Loads the active users through the draft view model's repository, turns each one into an
 * EmailUser, drops any whose email equals the given address, and publishes the rest to draftsFlow.
 * Each of the three response kinds clears saving, so a caller can show progress while load runs.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.emailUserModel.EmailUser

internal class ActiveUsersLoader(private val viewModel: DraftViewModel, private val email: String) {

    suspend fun load() {
        val response = viewModel.apiRepo.fetchAuthData()
        when (response) {
            is ApiResponse.Error -> {
                viewModel.saving.value = false
            }

            is ApiResponse.NetworkError -> {
                viewModel.saving.value = false
            }

            is ApiResponse.Success -> {
                var dataMod: MutableList<EmailUser> = mutableListOf()
                for (user in response.data.activeusers) {
                    dataMod.add(
                        EmailUser(
                            user.id,
                            user.zuid,
                            user.displayName,
                            user.emailId
                        )
                    )
                }
                // The match is an exact string comparison; with email "a@x" and users a@x and b@x,
                // only b@x is published.
                dataMod = dataMod.filter { t -> t.email != email }.toMutableList()
                viewModel.draftsFlow.value = dataMod
                viewModel.saving.value = false
            }
        }
    }
}
