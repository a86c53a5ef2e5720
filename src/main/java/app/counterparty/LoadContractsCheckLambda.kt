package app.counterparty

import com.zoho.common.errorhandler.ApiResponse

suspend fun checkContracts(
    _viewModel: CounterPartyViewModel,
    segmentId: String,
    segmentType: String
) {

    // Uses the same repository call (the contact's contracts) as loadContracts, but sets only the edit and status flags,
    // never cursor or nextPage.
    when (val res =
        _viewModel.repository.loadContactContracts(
            segmentId,
            segmentType
        )) {
        is ApiResponse.Error -> {

        }

        is ApiResponse.NetworkError -> {
            _viewModel.showNetworkError()
        }

        is ApiResponse.Success -> {
            (res.data as com.zoho.contract.model.AllContractList).let { it ->
                it.myContracts.let { myContract ->
                    _viewModel.canEdit.value = myContract.isNotEmpty()
                    // canEdit ends true exactly when contracts exist, and isStatusActive is always
                    // its opposite.
                    if(myContract.size > 0){_viewModel.isStatusActive.value = false
                        _viewModel.canEdit.value = true}
                    else{_viewModel.isStatusActive.value = true
                        _viewModel.canEdit.value = false}
                }
            }
        }
    }

}
