/*
 * Loads the signing mode of a contract's renewal or extension and publishes it to signerCountFlow.
 * run raises busyFlag before launching in viewModelScope, so the flag is already set when run
 * returns, and every response branch lowers it again. isRenewal chooses between fetchByKey with
 * the renewals list and fetchResult with the extensions list. Both paths take signBy from the
 * first entry.
 */
package app.contract.viewmodel

import androidx.lifecycle.viewModelScope
import app.resources.AppResources
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.renewalresponsedata.RenewalResponse
import kotlinx.coroutines.launch

internal class StartRenewalLookup(
    private val viewModel: ContractViewModel2,
    private val isRenewal: Boolean,
) {
    fun run() {
        viewModel.busyFlag.value = true
        viewModel.viewModelScope.launch {
            if (isRenewal) {
                when (val response = viewModel.apiRepo.fetchByKey(viewModel.contractId)) {
                    is ApiResponse.Success -> {
                        // Only the first renewal counts, and its signBy is stored unchanged; for
                        // example a value of 2 reaches signerCountFlow as 2.
                        val data = (response.data as RenewalResponse).renewals[0]
                        val successType = data.signBy
                        viewModel.signerCountFlow.value = successType
                        // The label for the signing mode is looked up but not kept.
                        when (successType) {
                            1 -> AppResources.getString(R.string.sign_in_person)
                            2 -> AppResources.getString(R.string.send_for_esignature)
                            else -> AppResources.getString(R.string.send_to_counterparty)
                        }
                        viewModel.busyFlag.value = false
                    }
                    is ApiResponse.Error, is ApiResponse.NetworkError -> {
                        viewModel.busyFlag.value = false
                    }
                }
            } else {
                // The extension path handles the response the same way as the renewal branch, but
                // goes through fetchResult and the extensions list.
                when (val response = viewModel.apiRepo.fetchResult(viewModel.contractId)) {
                    is ApiResponse.Success -> {
                        val data = (response.data as RenewalResponse).extensions[0]
                        val successType = data.signBy
                        viewModel.signerCountFlow.value = successType
                        // The label for the signing mode is looked up but not kept.
                        when (successType) {
                            1 -> AppResources.getString(R.string.sign_in_person)
                            2 -> AppResources.getString(R.string.send_for_esignature)
                            else -> AppResources.getString(R.string.send_to_counterparty)
                        }
                        viewModel.busyFlag.value = false
                    }
                    is ApiResponse.Error, is ApiResponse.NetworkError -> {
                        viewModel.busyFlag.value = false
                    }
                }
            }
        }
    }
}
