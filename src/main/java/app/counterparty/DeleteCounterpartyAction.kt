/*
 * Deletes one counterparty through the view model's repository and reports the result through view
 * model LiveData. Every outcome sets loadingStatus to "Loaded". On success, isUpdated is set only
 * when the response Type matches a resource string.
 */
package app.counterparty

import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.deletecounterparty.DeleteCounterPartyResponse

class DeleteCounterpartyAction(
    private val viewModel: CounterPartyViewModel,
    private val counterpartyId: String?
) {
    suspend operator fun invoke() {
        // counterpartyId must be non-null here, because the !! throws NullPointerException before
        // any request is sent.
        when (val result = viewModel.repository.deleteCounterParty(counterpartyId!!)) {
            is ApiResponse.Error, is ApiResponse.NetworkError -> viewModel.loadingStatus.setValue("Loaded")
            is ApiResponse.Success -> {
                val deleteResponse = result.data as DeleteCounterPartyResponse
                // The comparison ignores case. A mismatch sets isActivityLoading to false and
                // leaves isUpdated untouched, and both isActivityLoading writes are skipped when
                // that field is null.
                if (deleteResponse.Type.equals(AppResources.getString(2131953352), ignoreCase = true)) {
                    viewModel.isUpdated.setValue(true)
                    viewModel.isActivityLoading?.setValue(true)
                } else {
                    viewModel.isActivityLoading?.setValue(false)
                }
                viewModel.loadingStatus.setValue("Loaded")
            }
        }
    }
}
