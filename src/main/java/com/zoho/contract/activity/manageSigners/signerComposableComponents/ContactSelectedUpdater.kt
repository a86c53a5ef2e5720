package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.State
import com.zoho.contract.viewmodel.AddOrEditSignersList
import app.contract.viewmodel.SignersViewModel

/**
 * Fills the representative row whose index was stored in the view model's group state before the
 * contacts screen opened (NavigateToSignerAction, ConfirmNavigationHandler) with the picked
 * contact's name and e-mail.
 */
class ContactSelectedUpdater(
    private val viewModel: SignersViewModel,
    private val representativeList: State<List<AddOrEditSignersList>>
) : (String, String?) -> Unit {

    override fun invoke(name: String, email: String?) {
        val index = viewModel.groupState.value
        val list = representativeList.value
        // No stored row (-1) or a row past the list end leaves the list unchanged.
        if (index < 0 || index >= list.size) return
        val updatedList = list.toMutableList()
        updatedList[index] = list[index].copy(name = name, emailId = email)
        viewModel.setRepresentatives(updatedList)
    }
}
