/*
 * Sends a new-counterparty payload through the view model's repository and records the outcome
 * only in isEditable: true on success, false on either failure, with network failures also showing
 * the network error.
 */
package app.counterparty

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.addcounterpartypayload.AddCounterpartyPayloadData

suspend fun addCounterParty(
    _viewModel: CounterPartyViewModel,
    addCounterPartyPayLoad: AddCounterpartyPayloadData
) {

    when (val res = _viewModel.repository.addCounterParty(addCounterPartyPayLoad)) {
        is ApiResponse.Error -> {

            _viewModel.isEditable.value = false

        }

        is ApiResponse.NetworkError -> {
            _viewModel.isEditable.value = false
            _viewModel.showNetworkError(
            )
        }

        is ApiResponse.Success -> {
            _viewModel.isEditable.value  = true
        }
    }


}
