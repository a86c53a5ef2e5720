/*
 * Loads the active contract list for a ContractListViewModel through its apiRepo and writes the
 * result back into that view model. The request details are fixed when the fetcher is built, while
 * the filter fields are read from the view model each time fetch runs. On success the list
 * replaces contracts, loading5 is cleared and showContracts runs. Error and NetworkError responses
 * go to handleError and handleNetworkError.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.AllContractList

class ActiveContractsFetcher(
    private val viewModel: ContractListViewModel,
    private val requestUrl: String?,
    private val httpMethod: String?,
    private val urlMetadata: String?,
    private val urlParams: String?,
    private val objectApiName: String?,
    private val statesValue: String?,
    private val category: String?,
) {
    suspend fun fetch() {
        viewModel.apply {
                    when (val response = apiRepo.fetchActiveContracts(
                        requestUrl, httpMethod, urlMetadata, urlParams, filter.renewable, objectApiName, statesValue, category,
                        filter.effectiveFromDateOption, filter.effectiveFromStartDate, filter.effectiveFromEndDate, filter.effectiveFroSpecificDate,
                        filter.modifiedOnDateOption, filter.modifiedOnStartDate, filter.modifiedOnEndDate, filter.modifiedOnSpecificDate,
                        filter.createdOnDateOption, filter.createdOnStartDate, filter.createdOnEndDate, filter.createdOnSpecificDate
                    )) {

                        is ApiResponse.Success -> {
                            hideErrorScreen()
                            // The cast expects the success payload to be an AllContractList, and
                            // only its allactivecontracts field is kept.
                            contracts = (response.data as AllContractList).allactivecontracts
                            loading5.value = false
                            showContracts()
                        }

                        is ApiResponse.Error -> {
                            handleError(response)
                        }

                        is ApiResponse.NetworkError -> {
                            handleNetworkError(response)
                        }
                    }
                }
    }
}
