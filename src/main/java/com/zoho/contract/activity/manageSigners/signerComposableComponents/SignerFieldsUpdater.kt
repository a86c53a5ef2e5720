package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.State
import com.zoho.contract.viewmodel.AddOrEditSignersList
import app.contract.viewmodel.SignersViewModel

/**
 * Callback that updates the selected signer's details in the signer list.
 *
 * @property viewModel ViewModel managing signer state
 * @property signersState state holding the signer list
 * @property selectedIndex the row this callback edits
 */
class SignerFieldsUpdater(
    private val viewModel: SignersViewModel,
    private val signersState: State<List<AddOrEditSignersList>>,
    private val selectedIndex: Int
) : (AddOrEditSignersList) -> Unit {
    /**
     * Writes the edited signer into its row. With no selection (-1) or an index past the list
     * end, nothing changes.
     */
    override fun invoke(updated: AddOrEditSignersList) {
        if (selectedIndex != -1 && selectedIndex < signersState.value.size) {
            // Edits a copy, so the list held by signersState is not changed in place.
            val updatedList = signersState.value.toMutableList()
            updatedList[selectedIndex] = updated
            viewModel.setRepresentatives(updatedList)
        }
    }
}
