/*
 * Moves a signer from one snapshot state list to another, so composables reading either list
 * recompose.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zoho.contract.viewmodel.AddOrEditSignersList

class TransferSignerAction(
    val from: SnapshotStateList<AddOrEditSignersList?>,
    val to: SnapshotStateList<AddOrEditSignersList?>
) : (AddOrEditSignersList) -> Unit {

    override fun invoke(user: AddOrEditSignersList) {
        // Removes only the first equal entry; a signer missing from from is still appended to the
        // end of to.
        this.from.remove(user)
        this.to.add(user)
    }
}
