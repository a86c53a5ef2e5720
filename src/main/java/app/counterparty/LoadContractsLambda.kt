/*
 * Loads a contact's contracts for a segment and records whether any came back by toggling
 * isLoadingMore and isFiltering, then stores the segment id and type as cursor and nextPage.
 * Failures leave all of these untouched.
 */
package app.counterparty

import com.zoho.common.errorhandler.ApiResponse

suspend fun loadContracts(
    _viewModel: CounterPartyViewModel,
    segmentId: String,
    segmentType: String
) {

    when (val res =
        _viewModel.repository.loadContactContracts(
            segmentId,
            segmentType
        )) {
        is ApiResponse.Error -> {

        }

        is ApiResponse.NetworkError ->{
            _viewModel.showNetworkError()
        }

        is ApiResponse.Success -> {
            (res.data as com.zoho.contract.model.AllContractList).let {
                // Non-empty list: isLoadingMore false, isFiltering true; an empty list flips both.
                it.myContracts.let { contracts ->
                    if(contracts.size > 0){ _viewModel.isLoadingMore.value = false
                        _viewModel.isFiltering.value = true}
                    else{_viewModel.isLoadingMore.value = true
                        _viewModel.isFiltering.value = false}
                    _viewModel.cursor.value = segmentId
                    _viewModel.nextPage.value = segmentType
                }
            }
        }
    }

}
