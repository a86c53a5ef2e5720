/*
 * Moves a signer between two snapshot state lists by removing it from one and appending it to the
 * other, so readers of both recompose.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zoho.contract.viewmodel.AddOrEditSignersList

class TransferSignerCallback(
    val from: SnapshotStateList<AddOrEditSignersList?>,
    val to: SnapshotStateList<AddOrEditSignersList?>
) : (AddOrEditSignersList) -> Unit {

    override fun invoke(user: AddOrEditSignersList) {
        // Only the first equal entry is removed, and the signer is added to the end of to even if
        // it was not found in from.
        this.from.remove(user)
        this.to.add(user)
    }
}
