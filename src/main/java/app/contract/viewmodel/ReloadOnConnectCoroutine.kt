/*
 * For a contract owner, fetches the negotiation cycles of the current contract and amendment. It
 * then either reopens a lone cycle whose status is 1 or posts a retry screen into the owner's
 * retryScreenState. The work runs in a coroutine launched on the owner's viewModelScope, so run
 * returns before any request finishes. Each retry screen's positive button calls
 * onRetryNegotiatorCall with the same ids, and its cancel button clears retryScreenState again.
 */
package app.contract.viewmodel

import androidx.lifecycle.viewModelScope
import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import contract.status.ContractStatuses
import kotlinx.coroutines.launch

class ReloadOnConnectCoroutine(
    private val owner: ContractViewModel2,
) {

    suspend fun run() {
        // The ids are read once here, so the requests and the retry callbacks all use the values
        // that were current when run was called.
        val id = owner.contractId
        val amendmentId = owner.amendmentId
        // Users without the contract owner role get no request and no screen.
        if (ContractStatuses.hasContractOwnerRole(owner.userRoles)) {
            // Launching here, rather than calling directly, lets the requests outlive this suspend
            // call. The return@launch statements below leave only this launched block.
            owner.viewModelScope.launch {
                var hasMorePages = true
                var currentIndex = 0
                val pageSize = 50
                // Every branch inside the loop ends in break or return@launch, so the loop makes a
                // single request: index 0 with a page size of 50.
                while (hasMorePages) {
                    val response = owner.apiRepo.negotiationCycle(id, amendmentId, currentIndex, pageSize)
                    when (response) {
                        is ApiResponse.Success -> {
                            val negotiationCycles = response.data

                            // The cycles are copied one by one into a new mutable list, and none
                            // of them is filtered out.
                            val negotiations = mutableListOf<com.zoho.contract.model.negotiatorcycleresponse.NegotiationCycle>()
                            negotiationCycles.forEach { cycle ->
                                // Add to negotiations list (always add the API response)
                                negotiations.add(cycle)
                            }

                            // Reopening happens only when the page holds exactly one cycle and
                            // that cycle's status is 1. For example, two cycles, or one cycle with
                            // status 2, fall through to break with no further request and no
                            // screen.
                            if (negotiations.isNotEmpty() && negotiations.size == 1 && negotiations[0].status == 1) {
                                // A null amendment id is sent as an empty string, and the status
                                // argument is fixed to active.
                                val reopenedAmendmentResponse =
                                    owner.apiRepo.openNegotiationForEdit(
                                        id,
                                        amendmentId ?: "",
                                        "active"
                                    )

                                when (reopenedAmendmentResponse) {
                                    is ApiResponse.Success -> {
                                        // After a successful reopen, all amendments of the
                                        // contract are fetched again and the launched block ends.
                                        owner.fetchAllAmendments(id)

                                        return@launch
                                    }

                                    is ApiResponse.Error -> {
                                        // A failed reopen shows the same retry screen as a failed
                                        // cycle fetch. The positive button title joins the Request
                                        // and details strings with a space.
                                        owner.retryScreenState = ErrorScreenState(
                                            ErrorScreenData(
                                                imageResId = R.drawable.rn_revision,
                                                title = AppResources.getString(R.string.Could_not_refresh_data),
                                                message = AppResources.getString(R.string.An_unknown_error_occurred_Pl),
                                                positiveBtnTitle = AppResources.getString(R.string.Request) + " " + AppResources.getString(
                                                    R.string.details
                                                ),
                                                cancelBtnTitle = AppResources.getString(R.string.Cancel),
                                                onPositiveClick = {
                                                    owner.onRetryNegotiatorCall(id, amendmentId)
                                                },
                                                onCancelClick = {
                                                    owner.retryScreenState = null
                                                }
                                            )
                                        )
                                        return@launch
                                    }

                                    is ApiResponse.NetworkError -> {
                                        // This network-error screen differs from the error screen
                                        // above only by the added subTitle.
                                        owner.retryScreenState = ErrorScreenState(
                                            ErrorScreenData(
                                                imageResId = R.drawable.rn_revision,
                                                title = AppResources.getString(R.string.Could_not_refresh_data),
                                                subTitle = AppResources.getString(R.string.sub_Request_permission_to_the_contract_owner),
                                                message = AppResources.getString(R.string.An_unknown_error_occurred_Pl),
                                                positiveBtnTitle = AppResources.getString(R.string.Request) + " " + AppResources.getString(
                                                    R.string.details
                                                ),
                                                cancelBtnTitle = AppResources.getString(R.string.Cancel),
                                                onPositiveClick = {
                                                    owner.onRetryNegotiatorCall(id, amendmentId)
                                                },
                                                onCancelClick = {
                                                    owner.retryScreenState = null
                                                }
                                            )
                                        )
                                        return@launch
                                    }
                                }
                            }
                            // Reached when the single cycle was not reopened, and the loop ends
                            // without any screen.
                            break
                        }
                        is ApiResponse.Error -> {
                            // A failed cycle fetch stores the retry screen and stops the loop
                            // without reading another page.
                            owner.retryScreenState = ErrorScreenState(
                                ErrorScreenData(
                                    imageResId = R.drawable.rn_revision,
                                    title = AppResources.getString(R.string.Could_not_refresh_data),
                                    message = AppResources.getString(R.string.An_unknown_error_occurred_Pl),
                                    positiveBtnTitle = AppResources.getString(R.string.Request) + " " + AppResources.getString(R.string.details),
                                    cancelBtnTitle = AppResources.getString(R.string.Cancel),
                                    onPositiveClick = {
                                        owner.onRetryNegotiatorCall(id, amendmentId)
                                    },
                                    onCancelClick = {
                                        owner.retryScreenState = null
                                    }
                                )
                            )
                            break
                        }
                        is ApiResponse.NetworkError -> {
                            // Unlike CollaboratorsLoader, this network branch does not check
                            // networkConnected, so the screen is shown for every NetworkError.
                            owner.retryScreenState = ErrorScreenState(
                                ErrorScreenData(
                                    imageResId = R.drawable.rn_revision,
                                    title = AppResources.getString(R.string.Could_not_refresh_data),
                                    subTitle = AppResources.getString(R.string.sub_Request_permission_to_the_contract_owner),
                                    message = AppResources.getString(R.string.An_unknown_error_occurred_Pl),
                                    positiveBtnTitle = AppResources.getString(R.string.Request) + " " + AppResources.getString(R.string.details),
                                    cancelBtnTitle = AppResources.getString(R.string.Cancel),
                                    onPositiveClick = {
                                        owner.onRetryNegotiatorCall(id, amendmentId)
                                    },
                                    onCancelClick = {
                                        owner.retryScreenState = null
                                    }
                                )
                            )
                            break
                        }
                    }
                }
            }
        }
    }
}
