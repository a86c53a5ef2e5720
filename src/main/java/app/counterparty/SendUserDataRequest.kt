/*
 * Sends user data for one counterparty and sets isArchived to true on success. Every outcome sets
 * loadingStatus to "Loaded", and only a network error also shows the network error message.
 */
package app.counterparty

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.addcounterpartypayload.sendUserData
import kotlin.jvm.internal.Ref

class SendUserDataRequest(
    private val viewModel: CounterPartyViewModel,
    private val counterpartyId: String,
    private val counterpartyName: String,
    private val payload: Ref.ObjectRef<sendUserData>
) {
    suspend operator fun invoke() {
        // The payload is taken from the Ref's element when the call starts, so whatever the holder
        // contains at that moment is sent.
        when (val result = viewModel.repository.sendUserData(counterpartyId, counterpartyName, payload.element)) {
            is ApiResponse.Error -> viewModel.loadingStatus.setValue("Loaded")
            is ApiResponse.NetworkError -> {
                viewModel.showNetworkError()
                viewModel.loadingStatus.setValue("Loaded")
            }
            is ApiResponse.Success -> {
                viewModel.isArchived.setValue(true)
                viewModel.loadingStatus.setValue("Loaded")
            }
        }
    }
}
