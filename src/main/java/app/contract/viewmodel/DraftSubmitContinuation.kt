/*
 * Makes no request of its own: it shows the loader and starts a contract amendment load for the
 * current contractId in viewModelScope.
 */
package app.contract.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class DraftSubmitContinuation(
    private val viewModel: ContractViewModel2
){
    suspend operator fun invoke(){
        val contractId = viewModel.contractId

        viewModel.loaderVisible.value = true

        viewModel.viewModelScope.launch {
            LoadContractAmendmentLambda(viewModel, contractId, false).invoke()
        }
    }


}
