/*
 * Fetches negotiation cycles for one contract and request, then turns the first cycle's status and
 * counts into visibility and info flags on the shared view model. Only the first cycle is read,
 * and only a successful response with at least one cycle changes any state. Each flag is written
 * only in the branches shown, so flags that no branch covers keep their earlier values.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.negotiatorcycleresponse.NegotiatorCycleResponse
import com.google.gson.JsonObject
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
		when (val response = viewModel.apiRepo.fetchByToken(contractId, requestId)) {
			is ApiResponse.Error -> {
				// Errors are ignored.
			}

			is ApiResponse.NetworkError -> {
				// Errors are ignored.
			}

            is ApiResponse.Success -> {
				val cycles = response.data?.negotiationCycles
				// A null or empty list leaves everything unchanged, including negotiatorCycleLive.
				if (cycles != null && cycles.isNotEmpty()) {
					viewModel.negotiatorCycleLive.setValue(response.data)

					if (cycles.isNotEmpty()) {
						when (cycles[0].status) {
							6, 7, 8, 9, 10, 11 -> {
								// In statuses 6–11, signVisible is only ever set to true here. For
								// example, status 7 with shownReviewSummary true keeps the old
								// value.
								if (!cycles[0].shownReviewSummary) {
									viewModel.signVisible.setValue(true)
								}
							}

							else -> {
								viewModel.signVisible.setValue(false)
							}
						}
					}

					if (fromComments) {
						val cycle = cycles[0]
						// A null count counts as zero. For example, 0 comments and 2 changes shows
						// the extend option.
						if ((cycle.noOfComments != null && cycle.noOfComments!! > 0) ||
							(cycle.noOfChanges != null && cycle.noOfChanges!! > 0)
						) {
							viewModel.extendVisible.setValue(true)
						} else {
							viewModel.extendVisible.setValue(false)
							// With nothing to review, notifications are switched off on the view
							// model.
							val notifyJson = JsonObject().apply { addProperty("notify", false) }
							viewModel.setNotifyEnabled(notifyJson)
						}
					}

					// Statuses 14 and 15 show the same info message to the owner role.
					if (cycles[0].status == 14 &&
						ContractStatuses.hasContractOwnerRole(viewModel.userRoles)
					) {
						viewModel.infoVisible.setValue(true)
						viewModel.infoText.setValue(AppResources.getString(2131953090))
						viewModel.infoSubtitle.setValue(AppResources.getString(2131953099))
					} else if (cycles[0].status == 15 &&
						ContractStatuses.hasContractOwnerRole(viewModel.userRoles)
					) {
						viewModel.infoVisible.setValue(true)
						viewModel.infoText.setValue(AppResources.getString(2131953090))
						viewModel.infoSubtitle.setValue(AppResources.getString(2131953099))
					}

					// Only statuses 1 and 4 hide the bottom bar, and no status here shows it
					// again.
					when (cycles[0].status) {
						1, 4 -> viewModel.bottomBarVisible.setValue(false)
					}
				}
			}
		}
	}
}
