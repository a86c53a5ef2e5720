/*
 * Asks the repository to delete the contracts for a segment and reports the outcome through
 * view-model flags, ending every branch with loadingStatus set to "Loaded".
 */
package app.counterparty

import com.zoho.common.errorhandler.ApiResponse

suspend fun deleteCounterPartyAllContract(
    _viewModel : CounterPartyViewModel,
    segmentId: String?
) {
    // segmentId must be non-null: the !! throws NullPointerException before any request is made.
    when (val res =
        _viewModel.repository.deleteCounterPartyAllContract(segmentId!!)) {
        is ApiResponse.Error -> {
            _viewModel.showGenericError()
            _viewModel.loadingStatus.value =
                "Loaded"
        }

        is com.zoho.common.errorhandler.ApiResponse.NetworkError -> {
            _viewModel.showNetworkError()
            _viewModel.loadingStatus.value =
                "Loaded"
        }

        is ApiResponse.Success -> {
           ( res.data as com.zoho.common.model.deletecounterpartyallcontract.DeleteCounterPartyAllCOntract).let{response->
               response.contracts.isEmpty().let{
                   // An empty contracts list sets isSaving false and isSubmitting true; a list of,
                   // say, 3 contracts sets savedCount to 3 and isSaving true.
                   if(it){
                       _viewModel.isSaving.value =
                           false
                       _viewModel.isSubmitting.value =true
                   }else{
                       _viewModel.savedCount.value= response.contracts.size
                       _viewModel.isSaving.value =
                           true
                   }
               }


                _viewModel.loadingStatus.value =
                    "Loaded"

            }
        }
    }
}
