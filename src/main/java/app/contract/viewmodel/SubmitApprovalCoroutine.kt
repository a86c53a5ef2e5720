/*
 * Fetches account data for a contract and approval type, stores it as the negotiation response,
 * and starts a counterparty load in the view model scope. It then fetches a further result on the
 * IO dispatcher and starts an active-users load with it. Any error outcome just clears the saving
 * flag.
 */
package app.contract.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.common.errorhandler.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubmitApprovalCoroutine(
    val viewModel: DraftViewModel,
    val contractId: String,
    val approvalType: String,
    val eventName: String
) {
    suspend operator fun invoke() {
        val contractsRepository = viewModel.apiRepo

        when (val result = contractsRepository.fetchAccount(contractId, approvalType)) {
            is ApiResponse.Success -> {
                viewModel.saving.value = false
                // Set before the launch below so the counterparty load can read negotiators from
                // it.
                viewModel.negotiationResponse.value = result.data
                viewModel.saving.value = true

                viewModel.viewModelScope.launch {
                    CounterpartyLoadCoroutine(
                        viewModel,
                        eventName
                    )()
                }
                viewModel.saving.value = true
                // Suspends until the result is fetched on the IO dispatcher
                val result2 = withContext(Dispatchers.IO) {
                    FetchResultContinuation(viewModel)()
                }

                // A result that is not a String throws ClassCastException here; this local name
                // shadows the constructor's event name.
                val eventName = result2 as String

                // Launched separately, so this coroutine finishes without waiting for the
                // active-users load.
                viewModel.viewModelScope.launch { ActiveUsersLoader(viewModel, eventName).load() }
            }

            is ApiResponse.NetworkError, is ApiResponse.Error -> {
                viewModel.saving.value = false
            }
        }
    }
}
