package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.negotiatorcycleresponse.NegotiatorCycleResponse
import S6.r_2
import app.resources.AppResources
import contract.status.ContractStatuses

/**
 * Loads the latest negotiation cycle and updates VM state.
 *
 * Errors and network errors leave the state untouched.
 */
internal class NegotiatorCycleLoader(
	private val viewModel: ContractViewModel2,
	private val contractId: String,
	private val requestId: String,
	private val fromComments: Boolean
) {

	suspend fun load() {
		when (val response = viewModel.repository.fetchByToken(contractId, requestId)) {
			is ApiResponse.Error -> {
				// Errors are ignored.
			}

			is ApiResponse.NetworkError -> {
				// Errors are ignored.
			}

            is ApiResponse.Success -> {
				val cycles = response.data?.negotiationCycles
				if (cycles != null && cycles.isNotEmpty()) {
					viewModel.negotiatorCycleLive.k(response.data)

					if (cycles.isNotEmpty()) {
						when (cycles[0].status) {
							6, 7, 8, 9, 10, 11 -> {
								if (!cycles[0].shownReviewSummary) {
									viewModel.signVisible.k(true)
								}
							}

							else -> {
								viewModel.signVisible.k(false)
							}
						}
					}

					if (fromComments) {
						val cycle = cycles[0]
						if ((cycle.noOfComments != null && cycle.noOfComments!! > 0) ||
							cycle.noOfChanges!! > 0
						) {
							viewModel.extendVisible.k(true)
						} else {
							viewModel.extendVisible.k(false)
							val notifyJson = r_2().apply { u("notify", false) }
							viewModel.setNotifyEnabled(notifyJson)
						}
					}

					// Statuses 14 and 15 show the same info message to the owner role.
					if (cycles[0].status == 14 &&
						ContractStatuses.hasContractOwnerRole(viewModel.userRoles)
					) {
						viewModel.infoVisible.k(true)
						viewModel.infoText.k(AppResources.getString(2131953090))
						viewModel.infoSubtitle.k(AppResources.getString(2131953099))
					} else if (cycles[0].status == 15 &&
						ContractStatuses.hasContractOwnerRole(viewModel.userRoles)
					) {
						viewModel.infoVisible.k(true)
						viewModel.infoText.k(AppResources.getString(2131953090))
						viewModel.infoSubtitle.k(AppResources.getString(2131953099))
					}

					when (cycles[0].status) {
						1, 4 -> viewModel.bottomBarVisible.k(false)
					}
				}
			}
		}
	}
}
