/*
 * Loads a contract's counterparty contacts, publishes them as email users, and then adds primary
 * negotiators to the attachments list. The merge reads the negotiation response, which must
 * already be set on the view model. The saving flag is cleared on every response outcome.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.counterpartycontaactdetails.CounterpartyContactResponse
import com.zoho.common.model.emailUserModel.EmailUser

class CounterpartyLoadCoroutine(val viewModel: DraftViewModel, val contractId: String) {
    suspend operator fun invoke() {
        val contractsRepository = viewModel.apiRepo
        when (val result = contractsRepository.fetchReminderStatus(contractId)) {
            is ApiResponse.Success -> {
                val cp = (result.data as CounterpartyContactResponse).counterpartyusers
                // A missing id, name or email becomes an empty string, so every contact yields an
                // entry.
                val list = cp.map {
                    EmailUser(
                        it.id ?: "",
                        null,
                        name = it.displayName ?: "",
                        email = it.emailId ?: ""
                    )
                }
                viewModel.stagesFlow.value = list
                val negData = viewModel.negotiationResponse.value
                // The merge is skipped when there is no negotiation response or it lists no
                // negotiators.
                if (negData != null && !negData.negotiators.isNullOrEmpty()
                ) {

                    val primaryNegotiatorEmails: Set<String?> = viewModel.negotiationResponse.value?.negotiators
                        ?.filter { it.currentContractRole == "negotiator-primary-contact" }
                        ?.map { it.emailId }
                        ?.toSet() ?: emptySet()

                    // Add primary negotiator contacts that are not selected yet
                    val list = viewModel.attachmentsFlow.value.toMutableList()
                    val existingEmails = list.map { it.email }.toSet()
                    for (user in viewModel.stages.value) {
                        // Only users whose email belongs to a primary negotiator and is not
                        // already listed are appended. With primary {a}, existing {b} and stage
                        // users a, b, c, only a is added. The existing set is built once, so two
                        // stage users sharing a new email are both added.
                        if (user.email in primaryNegotiatorEmails && user.email !in existingEmails) {
                            list.add(user)
                        }
                    }
                    viewModel.attachmentsFlow.value = list
                }

                viewModel.saving.value = false
            }

            is ApiResponse.NetworkError, is ApiResponse.Error -> {
                viewModel.saving.value = false
            }
        }
    }

}
