/*
 * Replaces the signer at a fixed index with an updated one and sends the resulting list to the
 * view model.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import com.zoho.contract.viewmodel.AddOrEditSignersList
import app.contract.viewmodel.SignersViewModel

class SignerReplaceCallback(
    val viewModel: SignersViewModel,
    val signersState: androidx.compose.runtime.MutableState<List<AddOrEditSignersList>>,
    val index: Int
) : (AddOrEditSignersList) -> Unit {
    override fun invoke(updatedRep: AddOrEditSignersList) {
        // Works on a copy, so signersState keeps its old list. An index outside the list throws
        // IndexOutOfBoundsException before setRepresentatives is called.
        signersState.value.toMutableList().apply {
            set(index, updatedRep)
            viewModel.setRepresentatives(this)
        }
    }
}
