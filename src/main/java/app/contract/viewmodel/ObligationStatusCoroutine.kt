/*
 * Sends an obligation status update and maps the reply to view model state. Loading is cleared on
 * every outcome, and a server error may request a refresh. A success reply marks the result and
 * updates the first instance's status locally.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.obligationstatusupdate.ObligationStatusUpdateResponse
import contract.status.ContractStatuses
import com.google.gson.JsonObject

suspend fun ItemViewModel.obligationStatusCoroutine(
    updateStatus: JsonObject,
    status: Int
) {
    // requireNotNull throws before any request if contractId or apiName is null.
    when (
        val response = apiRepo.fetchProfileFor(
            updateStatus,
            requireNotNull(contractId),
            requireNotNull(apiName)
        )
    ) {
        is ApiResponse.Error -> {
            isLoading.setValue(false)
            if (ContractStatuses.isStatusFive(
                    currentObligation().contract?.isActive
                )) {
                refreshData.setValue(true)
            }
        }
        is ApiResponse.NetworkError -> {
            isLoading.setValue(false)
        }
        is ApiResponse.Success -> {
            // A Success whose Type is anything but success, in any letter case, only clears
            // loading.
            if (response.data.Type.equals("success", ignoreCase = true)) {
                resultData.setValue(true)
                // instances?. guards only a null list; an empty list makes get(0) throw.
                currentObligation().instances?.get(0)?.status = status
            }
            isLoading.setValue(false)
        }
    }
}
