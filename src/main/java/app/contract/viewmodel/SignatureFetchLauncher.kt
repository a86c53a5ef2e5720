/*
 * Fetches signing data for one contract on the view model's scope and writes the first entry's
 * signBy into selectedIndex. isRenewal picks the call: fetchByKey, which reads renewals, or
 * fetchResult, which reads extensions.
 */
package app.contract.viewmodel

import androidx.lifecycle.viewModelScope
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.viewmodel.SignatureViewmodel
import kotlinx.coroutines.launch

class SignatureFetchLauncher(
    private val viewModel: SignatureViewmodel,
    private val contractId: String,
    private val isRenewal: Boolean
) {
    fun fetch() {
        viewModel.viewModelScope.launch {
            if (isRenewal) {
                val response = viewModel.apiRepo.fetchByKey(contractId)

                // Any non-success response leaves selectedIndex unchanged; a missing signBy resets
                // it to -1.
                if (response is ApiResponse.Success) {
                    val signingData = response.data

                     // Only the first renewal is read, so the list needs at least one entry for
                     // this access to succeed; the same holds for extensions below.
                     viewModel.selectedIndex.value = signingData.renewals[0].signBy ?: -1
                }

            } else {
                val response = viewModel.apiRepo.fetchResult(contractId)

                if (response is ApiResponse.Success) {
                    val signingData = response.data

                    viewModel.selectedIndex.value = signingData.extensions[0].signBy ?: -1
                }
            }
        }
    }
}
