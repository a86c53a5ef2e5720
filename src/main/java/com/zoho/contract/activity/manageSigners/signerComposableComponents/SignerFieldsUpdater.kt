package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState
import com.zoho.contract.viewmodel.AddOrEditSignersList
import app.contract.viewmodel.SignersViewModel

/**
 * Callback that updates the selected signer's details in the signer list.
 *
 * @property viewModel ViewModel managing signer state
 * @property signersState shared mutable state holding the signer list
 */
class SignerFieldsUpdater(
    private val viewModel: SignersViewModel,
    private val signersState: MutableState<List<AddOrEditSignersList>>
) : (String, String) -> Unit {
    /**
     * Writes email and name into the selected signer. With no selection (-1) or an index past the
     * list end, nothing changes.
     */
    override fun invoke(email: String, name: String) {
        val selectedIndex = viewModel.selectedIndex.value
        if (selectedIndex != -1 && selectedIndex < signersState.value.size) {
            // Edits a copy, so the list held by signersState is not changed in place.
            val updatedList = signersState.value.toMutableList()
            updatedList[selectedIndex] = updatedList[selectedIndex].copy(
                name = name,
                email = email
            )
            viewModel.setRepresentatives(updatedList)
            // -1 clears the selection
            viewModel.mutableSelectedIndex.value = -1
        }
    }
}
