/*
 * Sends updated details for one counterparty. Success sets isDeleteEnabled to true, a network
 * error shows the network error, and a server error does nothing. loadingStatus is never changed
 * here.
 */
package app.counterparty

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.addcounterpartypayload.UpdateCounterPartyDetails

class UpdateCounterpartyRequest(
    private val viewModel: CounterPartyViewModel,
    private val counterpartyId: String,
    private val details: UpdateCounterPartyDetails
) {
    suspend operator fun invoke() {
        when (viewModel.repository.updateCounterparty(counterpartyId, details)) {
            is ApiResponse.Error -> Unit
            is ApiResponse.NetworkError -> viewModel.showNetworkError()
            is ApiResponse.Success -> viewModel.isDeleteEnabled.setValue(true)
        }
    }
}
