package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.obligationstatusupdate.ObligationStatusUpdateResponse
import contract.status.ContractStatuses
import com.google.gson.JsonObject

suspend fun ItemViewModel.obligationStatusCoroutine(
    updateStatus: JsonObject,
    status: Int
) {
    when (
        val response = apiRepository.fetchProfileFor(
            updateStatus,
            contractId,
            stageId
        )
    ) {
        is ApiResponse.Error -> {
            mutableLoading.setValue(false)
            // After an API error, a refresh is requested only when ContractStatuses treats the
            // contract's isActive as status five.
            if (ContractStatuses.isStatusFive(
                    obligationData().contract?.isActive
                )) {
                mutableRefresh.setValue(true)
            }
        }
        is ApiResponse.NetworkError -> {
        }
        is ApiResponse.Success -> {
            // The type is matched case-insensitively. Any other value leaves the success flag and
            // the local status untouched.
            if (response.data.type.equals("success", ignoreCase = true)) {
                mutableSuccess.setValue(true)
                // Only the first instance is updated locally, and only when instances is non-null.
                obligationData().instances?.get(0)?.status = status
            }
            mutableLoading.setValue(false)
        }
    }
}
