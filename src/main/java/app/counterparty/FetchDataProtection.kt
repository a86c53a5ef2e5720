/*
 * Reads the data-protection settings and copies two flags into the view model: dataprotection into
 * isPending and restrictcounterpartydownload into isReady.
 */
package app.counterparty

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.common.model.dataprotectionresponse.DataProtectionResponse

class FetchDataProtection(private val viewModel: CounterPartyViewModel) {
    suspend operator fun invoke() {
        // A server error shows the generic error. A network error does nothing, so both flags keep
        // their earlier values.
        when (val result = viewModel.repository.fetchDataProtection()) {
            is ApiResponse.Error -> viewModel.showGenericError()
            is ApiResponse.NetworkError -> Unit
            is ApiResponse.Success -> {
                val protection = result.data as DataProtectionResponse
                viewModel.isPending.setValue(protection.dataprotection)
                viewModel.isReady.setValue(protection.restrictcounterpartydownload)
            }
        }
    }
}
