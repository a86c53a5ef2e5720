/*
 * Makes one user the single selection: it stores the user in selectedState, then sets selected on
 * every list entry.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zoho.contract.viewmodel.AddOrEditSignersList

class SingleSelectHandler(
    private val selectedState: MutableState<AddOrEditSignersList?>,
    private val users: SnapshotStateList<AddOrEditSignersList>
) : (AddOrEditSignersList) -> Unit {
    override fun invoke(user: AddOrEditSignersList) {
        selectedState.value = user
        // Each entry compared == to user becomes true and every other entry becomes false.
        users.forEach { current ->
            current.selected = current == user
        }
    }
}
