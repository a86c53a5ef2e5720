/*
 * Fetches the contract list using the given organization, search, sort, status, owner and creator
 * values together with the renewable and date settings held in the view model's filter. Errors and
 * network failures are handed to the view model's own handlers. On success the error screen is
 * hidden, contracts is replaced, loading5 is cleared, and then showContracts runs.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse

class ContractListLoader(
	private val viewModel: ContractListViewModel,
	private val organizationId: String?,
	private val searchText: String?,
	private val sortField: String?,
	private val sortOrder: String?,
	private val contractStatus: String?,
	private val ownerId: String?,
	private val creatorId: String?,
) {
	suspend fun load() {
		with(viewModel) {
			// Arguments are passed by position, so their order must match updateRecord's parameter
			// list exactly.
			when (val apiResponse = apiRepo.updateRecord(
					organizationId,
					searchText,
					sortField,
					sortOrder,
					filter.renewable,
					contractStatus,
					ownerId,
					creatorId,
					filter.effectiveFromDateOption,
					filter.effectiveFromStartDate,
					filter.effectiveFromEndDate,
					filter.effectiveFroSpecificDate,
					filter.modifiedOnDateOption,
					filter.modifiedOnStartDate,
					filter.modifiedOnEndDate,
					filter.modifiedOnSpecificDate,
					filter.createdOnDateOption,
					filter.createdOnStartDate,
					filter.createdOnEndDate,
					filter.createdOnSpecificDate,
				)) {
				is ApiResponse.Error -> {
					handleError(apiResponse)
				}

				is ApiResponse.NetworkError -> {
					handleNetworkError(apiResponse)
				}

				is ApiResponse.Success -> {
					hideErrorScreen()
					contracts = apiResponse.data.allContracts
					loading5.value = false
					showContracts()
				}
			}
		}
	}

}
