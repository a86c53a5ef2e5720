/*
 * Loads a contract's amendments through the view model's repository. On success it stores the
 * first amendment's id, starts a signer fetch chosen by that amendment's type, and republishes the
 * amendment list. It then submits a signature scoped to the stored id. Any response other than
 * Success leaves the view model untouched.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.contractdetail.Amendment
import com.zoho.contract.viewmodel.SignatureViewmodel

class AmendmentLoader(
    private val viewModel: SignatureViewmodel,
    private val contractId: String
) {
    suspend operator fun invoke() {
        val result = viewModel.apiRepo.exchangeAuthCode(contractId)
        if (result is ApiResponse.Success) {
            // Requires a non-null contracts list whose first contract has at least one amendment;
            // otherwise the !! or the [0] access throws.
            val contracts = result.data.contracts!!
            viewModel.messageData.setValue(contracts[0].amendments!![0].id)
            val amendmentType = contracts[0].amendments!![0].type
            when (amendmentType) {
                3 -> viewModel.fetchSignersData(contractId, true)
                4 -> viewModel.fetchSignersData(contractId, false)
            }
            val contract = contracts[0]
            if (contract.amendments!!.isNotEmpty()) {
                val amendmentList = arrayListOf<Amendment>()
                for (i in contract.amendments!!.indices) {
                    amendmentList.add(contract.amendments!![i])
                }
                (viewModel.amendments.value as ArrayList<*>?)?.clear()
                viewModel.amendments.setValue(amendmentList)
                (viewModel.amendments.value as ArrayList<*>?)?.distinct()
            }
            // scope reads back the id written to messageData above, so that write has to happen
            // first.
            viewModel.submitSignature(
                clientId = contractId,
                scope = viewModel.messageData.value
            )
        }
    }
}
