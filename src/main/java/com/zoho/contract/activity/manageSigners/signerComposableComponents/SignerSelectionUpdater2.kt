/*
 * Makes the given user the single selection. It stores the user in selectedUser and sets selected
 * on each signer to whether it equals user, so every other signer is cleared.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zoho.contract.viewmodel.AddOrEditSignersList

class SignerSelectionUpdater2(
    private val selectedUser: MutableState<AddOrEditSignersList?>,
    private val signers: SnapshotStateList<AddOrEditSignersList>
) :
    (AddOrEditSignersList) -> Unit {
    override fun invoke(user: AddOrEditSignersList) {
        selectedUser.value = user
        signers.forEach { item -> item.selected = item == user }
    }
}
