/*
 * Moves a signer between two observable lists, removing it from the source and then appending it
 * to the end of the target.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import com.zoho.contract.viewmodel.AddOrEditSignersList
import androidx.compose.runtime.snapshots.SnapshotStateList

class SignerMoveAction(
    val fromList: SnapshotStateList<AddOrEditSignersList>,
    val toList: SnapshotStateList<AddOrEditSignersList>
) : (AddOrEditSignersList) -> Unit {
    override fun invoke(user: AddOrEditSignersList) {
        // remove drops only the first equal entry, and the add still happens when user was not in
        // fromList.
        fromList.remove(user)
        toList.add(user)
    }
}
