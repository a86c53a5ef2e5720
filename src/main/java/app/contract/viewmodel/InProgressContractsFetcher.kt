/*
 * Loads the in-progress contract list for a ContractListViewModel by calling apiRepo.createRecord
 * with the stored request details plus the view model's renewable setting and date filters. It
 * takes the same steps as the active contract fetch but keeps allinprogresscontracts from the
 * AllContractList payload. On success the error screen is hidden, contracts is replaced, loading5
 * is cleared and the list is shown. Error and NetworkError responses go to handleError and
 * handleNetworkError.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.AllContractList

class InProgressContractsFetcher(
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
                    // The filter fields are read when fetch runs, not when the fetcher is built,
                    // so any filter change made in between is sent.
                    when (val response = apiRepo.createRecord(
                        requestUrl, httpMethod, urlMetadata, urlParams, filter.renewable, objectApiName, statesValue, category,
                        filter.effectiveFromDateOption, filter.effectiveFromStartDate, filter.effectiveFromEndDate, filter.effectiveFroSpecificDate,
                        filter.modifiedOnDateOption, filter.modifiedOnStartDate, filter.modifiedOnEndDate, filter.modifiedOnSpecificDate,
                        filter.createdOnDateOption, filter.createdOnStartDate, filter.createdOnEndDate, filter.createdOnSpecificDate
                    )) {

                        is ApiResponse.Success -> {
                            hideErrorScreen()
                            contracts = (response.data as AllContractList).allinprogresscontracts
                            loading5.value = false
                            // Runs after contracts and loading5 are updated, so the new list is
                            // what gets shown.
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
